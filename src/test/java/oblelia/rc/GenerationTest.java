/*
 * Tests that the mod's generator stores one seed per chunk key, or per 2x2 group with smooth
 * chunks, in the level's saved data, and that a chunk's heights match the plain noise generator
 * run with that stored seed. Most tests build a server level through load, which wraps the
 * preset's overworld generator in a server and takes its overworld level. One test calls the
 * generator with no server level at all. stored reads the seed array back out of the data the
 * level holds.
 */
package oblelia.rc;

import static org.junit.jupiter.api.Assertions.*;

import oblelia.rc.worldgen.ChunkSeedState;
import oblelia.rc.worldgen.RandomChunksChunkGenerator;

import java.util.Map;

import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class GenerationTest {
    /**
     * The preset's overworld generator with its defaults: smooth chunks off and cave randomizing
     * on. Tests derive variants through withSmoothChunks and withRandomizeCaves.
     */
    private final RandomChunksChunkGenerator generator = (RandomChunksChunkGenerator) RandomChunksTest.presetGenerator(class_5363.field_25412);
    /**
     * A plain noise generator on the same biome source and settings, used as the reference: run
     * with a given seed, it gives the heights a chunk stored under that seed should have.
     */
    private final class_3754 noise = new class_3754(generator.method_12098(), generator.getSettings());

    private static class_3218 load(RandomChunksChunkGenerator generator) {
        MinecraftServer server = new MinecraftServer(new class_7723(Map.of(class_5363.field_25412, new class_5363(null, generator))));
        // Once method_3735 has run, the server's levels map holds the overworld level returned
        // below.
        server.method_3735();
        return server.levels.get(class_5363.field_25412);
    }

    // As the level saves them: key, seed, key, seed...
    private static long[] stored(class_3218 level) {
        // Serializes the data the storage currently holds rather than its saved folder, so seeds
        // stored since the last save show up.
        return level.method_17983().method_17924(ChunkSeedState.factory(), ChunkSeedState.FILE_ID).method_75(new class_2487(), null).method_10565("seeds");
    }

    @Test
    void theSeedStoreKeepsOneSeedPerKeyThroughSaveAndLoad() {
        ChunkSeedState state = new ChunkSeedState();
        assertEquals(11L, state.getOrCreateSeed(1L, () -> 11L));
        // Key 1 already holds 11, so the supplier's 99 is never used.
        assertEquals(11L, state.getOrCreateSeed(1L, () -> 99L));
        state.getOrCreateSeed(-7L, () -> 22L);
        ChunkSeedState loaded = ChunkSeedState.load(state.method_75(new class_2487(), null), null);
        assertEquals(11L, loaded.getOrCreateSeed(1L, () -> 0L));
        assertEquals(22L, loaded.getOrCreateSeed(-7L, () -> 0L));

        class_2487 odd = new class_2487();
        // An odd-length array: the pair (1, 10) loads and the unpaired trailing 3 is dropped, so
        // saving again gives {1, 10}.
        odd.method_10564("seeds", new long[] {1, 10, 3});
        assertArrayEquals(new long[] {1, 10}, ChunkSeedState.load(odd, null).method_75(new class_2487(), null).method_10565("seeds"));
    }

    @Test
    void eachChunkGeneratesAndAnswersHeightsFromItsOwnStoredSeed() {
        class_3218 level = load(generator);
        // Chunk (-1, 0) packs to key 4294967295: x masked to 32 bits fills the low half, and z = 0
        // fills the high half.
        class_2791 chunk = level.generate(new class_1923(-1, 0));
        level.generate(new class_1923(0, 0));
        long[] pairs = stored(level);
        assertEquals(4, pairs.length);
        assertNotEquals(pairs[1], pairs[3]);
        // Picks the seed paired with chunk -1's key, without assuming the order of the pairs in
        // the array.
        long seed = pairs[0] == chunk.method_12004().method_8324() ? pairs[1] : pairs[3];
        class_2791 expected = new class_2791(chunk.method_12004());
        noise.method_12088(null, new class_7138(seed), null, expected);
        assertArrayEquals(expected.heights, chunk.heights);
        // Block -16 lies in chunk -1.
        assertEquals(noise.method_16397(-16, 5, null, level, new class_7138(seed)), generator.method_16397(-16, 5, null, level, level.randomState()));
    }

    @Test
    void smoothChunksShareOneSeedPerTwoByTwoGroup() {
        class_3218 level = load(generator.withSmoothChunks(true));
        // Columns x = 0..3 and z = 0..1 make eight chunks in two 2x2 groups, (0-1, 0-1) and (2-3,
        // 0-1), so two pairs, four longs, are stored.
        for (int x = 0; x < 4; x++) {
            level.generate(new class_1923(x, 0));
            level.generate(new class_1923(x, 1));
        }
        assertEquals(4, stored(level).length);
    }

    @Test
    void carvingUsesTheSharedStateWhenCavesAreNotRandomized() {
        class_3218 level = load(generator.withRandomizeCaves(false));
        class_3233 region = new class_3233(level);
        class_2791 chunk = new class_2791(new class_1923(3, 3));
        level.generator.method_12108(region, 0L, level.randomState(), null, new class_5138(region), chunk, null);
        assertEquals(0, stored(level).length);
        // Only the noise step stores a pair for chunk (3, 3).
        level.generator.method_12088(null, level.randomState(), new class_5138(region), chunk);
        assertEquals(2, stored(level).length);
    }

    @Test
    void withoutAServerLevelTheIncomingStateIsUsed() {
        class_2791 chunk = new class_2791(new class_1923(0, 0));
        // The structure manager wraps a lambda level, not a server level, so the given state's
        // seed 42 drives the heights; heights[0] is column (0, 0).
        generator.method_12088(null, new class_7138(42L), new class_5138(class_5455::new), chunk);
        assertEquals(noise.method_16397(0, 0, null, chunk, new class_7138(42L)), chunk.heights[0]);
    }
}
