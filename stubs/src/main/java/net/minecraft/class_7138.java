// Stand-in for the game's random state: only its seed.
package net.minecraft;

public record class_7138(long seed) {
    public static class_7138 method_41556(class_5284 settings, class_2378<Object> noises, long seed) { return new class_7138(seed); }
}
