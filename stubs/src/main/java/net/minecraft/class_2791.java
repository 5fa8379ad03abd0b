// Stand-in for the game's chunk: one height per column.
package net.minecraft;

public class class_2791 implements class_5539 {
    public final int[] heights = new int[256];
    private final class_1923 pos;
    public class_2791(class_1923 pos) { this.pos = pos; }
    public class_1923 method_12004() { return pos; }
}
