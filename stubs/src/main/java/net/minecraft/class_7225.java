// Stand-in for the game's holder lookup.
package net.minecraft;

public interface class_7225 {
    interface class_7874 {}
}
