// Stand-in for the game's built-in registries.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public final class class_7923 {
    public static final class_2378<MapCodec<? extends class_2794>> field_41157 = new class_2378<>();

    static {
        // Only noise is registered; the game also has flat and debug generators.
        class_2378.method_10230(field_41157, class_2960.parse("noise"), class_3754.CODEC);
    }
}
