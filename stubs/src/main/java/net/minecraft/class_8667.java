// Stand-in for the game's linear layout.
package net.minecraft;

/**
 * Keeps no direction or spacing, unlike the game's.
 */
public class class_8667 extends class_8133 {
    public static class_8667 method_52741() { return new class_8667(); }
    public static class_8667 method_52742() { return new class_8667(); }
    public class_8667 method_52735(int spacing) { return this; }
    public class_8133 method_52740() { return this; }
    public <T> T method_52736(T child) { return add(child); }
}
