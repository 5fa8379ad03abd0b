// Stand-in for the game's registry keys.
package net.minecraft;

public final class class_7924 {
    public static final class_5321<class_2378<class_7145>> field_41250 = class_5321.ofRegistry("worldgen/world_preset");
    /**
     * Noise entries are untyped Object here.
     */
    public static final class_5321<class_2378<Object>> field_41244 = class_5321.ofRegistry("worldgen/noise");
    public static final class_5321<class_2378<class_5363>> field_41224 = class_5321.ofRegistry("dimension");
}
