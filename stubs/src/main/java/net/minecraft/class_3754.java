// Stand-in for the game's noise generator: one height per column, drawn from the seed.
package net.minecraft;

import com.google.gson.JsonObject;

import com.mojang.serialization.MapCodec;

import java.util.Random;
import java.util.concurrent.CompletableFuture;

public class class_3754 extends class_2794 {
    private static final MapCodec<class_1966> BIOME_SOURCE = class_1966.field_24713.fieldOf("biome_source");
    private static final MapCodec<class_6880<class_5284>> SETTINGS = class_5284.field_24781.fieldOf("settings");
    public static final MapCodec<class_3754> CODEC = new MapCodec<>() {
        public class_3754 decode(JsonObject json) { return new class_3754(BIOME_SOURCE.decode(json), SETTINGS.decode(json)); }
        public void encode(class_3754 generator, JsonObject json) { BIOME_SOURCE.encode(generator.method_12098(), json); SETTINGS.encode(generator.settings, json); }
    };
    private final class_6880<class_5284> settings;

    public class_3754(class_1966 biomeSource, class_6880<class_5284> settings) { super(biomeSource); this.settings = settings; }

    public class_6880<class_5284> method_41541() { return settings; }
    protected MapCodec<? extends class_2794> method_28506() { return CODEC; }

    public CompletableFuture<class_2791> method_12088(class_6748 blender, class_7138 randomState, class_5138 structureManager, class_2791 chunk) {
        class_1923 pos = chunk.method_12004();
        for (int i = 0; i < chunk.heights.length; i++) {
            chunk.heights[i] = method_16397(pos.field_9181 * 16 + (i & 15), pos.field_9180 * 16 + (i >> 4), class_2902.class_2903.WORLD_SURFACE_WG, chunk, randomState);
        }
        return CompletableFuture.completedFuture(chunk);
    }

    public int method_16397(int x, int z, class_2902.class_2903 heightmap, class_5539 heightAccessor, class_7138 randomState) {
        // Unlike the game's noise terrain, each column's height here is 40 to 103. It comes from
        // java.util.Random seeded with the state's seed plus multiples of x and z, so the same
        // seed and column always give the same height.
        return 40 + new Random(randomState.seed() + x * 341873128712L + z * 132897987541L).nextInt(64);
    }
}
