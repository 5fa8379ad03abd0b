// Stand-in for the game's column sample.
package net.minecraft;

public class class_4966 {}
