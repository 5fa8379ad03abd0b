// Stand-in for the game's structure manager.
package net.minecraft;

public class class_5138 {
    private final class_1936 field_24404;
    public class_5138(class_1936 level) { this.field_24404 = level; }
    public class_5455 method_41036() { return field_24404.method_30349(); }
}
