// Stand-in for the game's feature flags.
package net.minecraft;

import java.util.Set;

public final class class_7701 {
    private static final Set<String> VANILLA = Set.of("minecraft:vanilla");
    public static boolean method_45406(Set<String> features) { return !VANILLA.containsAll(features); }
}
