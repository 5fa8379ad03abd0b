// Stand-in for the game's layouts: they hold widgets and layouts; nothing is positioned.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public abstract class class_8133 {
    private final List<Object> children = new ArrayList<>();

    protected <T> T add(T child) { children.add(child); return child; }

    // Cell settings: they only position, so the layout stands for them.
    public class_8133 method_46467() { return this; }
    public class_8133 method_46477(int padding) { return this; }
    public class_8133 method_46475(int padding) { return this; }

    public void method_48206(Consumer<class_339> visitor) {
        for (Object child : children) {
            if (child instanceof class_8133 layout) {
                layout.method_48206(visitor);
            } else {
                visitor.accept((class_339) child);
            }
        }
    }
}
