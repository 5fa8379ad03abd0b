// Stand-in for the game's registry access; no registry content is read here.
package net.minecraft;

public class class_5455 implements class_7225.class_7874 {
    public <T> class_2378<T> method_46762(class_5321<class_2378<T>> key) { return new class_2378<>(); }
}
