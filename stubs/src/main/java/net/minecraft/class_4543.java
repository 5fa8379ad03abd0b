// Stand-in for the game's biome manager.
package net.minecraft;

public class class_4543 {}
