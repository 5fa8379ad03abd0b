// Stand-in for the game's blender.
package net.minecraft;

public class class_6748 {}
