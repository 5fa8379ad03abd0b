// Stand-in for the game's grid layout.
package net.minecraft;

public class class_7845 extends class_8133 {
    public class_8133 method_46458() { return this; }
    /**
     * Ignores the column count.
     */
    public class_7939 method_47610(int columns) { return new class_7939(); }

    public class class_7939 {
        public <T> T method_47612(T child) { return add(child); }
    }
}
