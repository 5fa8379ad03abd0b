// Stand-in for the game's cycle button; only its on/off kind is used.
package net.minecraft;

import java.util.function.BiConsumer;

public class class_5676<T> extends class_339 {
    private final BiConsumer<class_5676<T>, T> onValueChange;
    private T value;

    private class_5676(class_2561 label, T value, BiConsumer<class_5676<T>, T> onValueChange) {
        super(label);
        this.value = value;
        this.onValueChange = onValueChange;
    }

    public static Builder<Boolean> method_32613(boolean initialValue) { return new Builder<>(initialValue); }
    /**
     * Shows true or false after the label, where the game's on/off button shows its on and off
     * texts.
     */
    public String text() { return super.text() + ": " + value; }

    @SuppressWarnings("unchecked") public void press() { value = (T) (Boolean) !(Boolean) value; onValueChange.accept(this, value); }

    public record Builder<T>(T initialValue) {
        public class_5676<T> method_32617(int x, int y, int width, int height, class_2561 label, BiConsumer<class_5676<T>, T> onValueChange) {
            return new class_5676<>(label, initialValue, onValueChange);
        }
    }
}
