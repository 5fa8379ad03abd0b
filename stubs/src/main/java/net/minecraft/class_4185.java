// Stand-in for the game's button.
package net.minecraft;

import java.util.function.Consumer;

public class class_4185 extends class_339 {
    private final Consumer<class_4185> onPress;

    private class_4185(class_2561 message, Consumer<class_4185> onPress) { super(message); this.onPress = onPress; }

    public static Builder method_46430(class_2561 message, Consumer<class_4185> onPress) { return new Builder(message, onPress); }
    public void press() { onPress.accept(this); }

    public record Builder(class_2561 message, Consumer<class_4185> onPress) {
        /**
         * The width is ignored, unlike the game's builder, which sets it.
         */
        public Builder method_46432(int width) { return this; }
        public class_4185 method_46431() { return new class_4185(message, onPress); }
    }
}
