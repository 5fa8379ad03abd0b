// Stand-in for the game's generation region.
package net.minecraft;

public record class_3233(class_3218 method_8410) implements class_1936 {
    public class_5455 method_30349() { return method_8410.method_30349(); }
}
