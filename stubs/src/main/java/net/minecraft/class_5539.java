// Stand-in for the game's height accessor.
package net.minecraft;

public interface class_5539 {}
