// Stand-in for the game's level reader.
package net.minecraft;

public interface class_4538 extends class_5539 {
    class_5455 method_30349();
}
