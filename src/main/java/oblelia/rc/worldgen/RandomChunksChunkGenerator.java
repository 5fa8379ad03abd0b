/*
 * Generates terrain by handing every stage to a class_3754 delegate, but swaps the shared
 * class_7138 for one built from a seed kept per chunk (or per 2x2 chunk group in smooth mode) in
 * ChunkSeedState. Chunk-based stages find the server level through the structure manager, and
 * height queries find it through the height accessor. When no level can be found, the passed-in
 * state is used unchanged. Carving uses per-chunk states only when randomizeCaves is set. Debug
 * info, method_12107 and the fixed height values pass straight through.
 */
package oblelia.rc.worldgen;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import oblelia.rc.mixin.StructureManagerAccessor;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.class_1923;
import net.minecraft.class_1936;
import net.minecraft.class_1966;
import net.minecraft.class_2338;
import net.minecraft.class_2791;
import net.minecraft.class_2794;
import net.minecraft.class_2893;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3233;
import net.minecraft.class_3754;
import net.minecraft.class_4538;
import net.minecraft.class_4543;
import net.minecraft.class_4966;
import net.minecraft.class_5138;
import net.minecraft.class_5284;
import net.minecraft.class_5455;
import net.minecraft.class_5539;
import net.minecraft.class_6673;
import net.minecraft.class_6748;
import net.minecraft.class_6880;
import net.minecraft.class_7138;
import net.minecraft.class_7924;

public class RandomChunksChunkGenerator extends class_2794 {
    /**
     * smooth_chunks defaults to false and randomize_caves to true, the same values the
     * two-argument constructor passes.
     */
    public static final MapCodec<RandomChunksChunkGenerator> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
                    class_1966.field_24713.fieldOf("biome_source").forGetter(class_2794::method_12098),
                    class_5284.field_24781.fieldOf("settings").forGetter(RandomChunksChunkGenerator::getSettings),
                    Codec.BOOL.optionalFieldOf("smooth_chunks", false).forGetter(RandomChunksChunkGenerator::isSmoothChunks),
                    Codec.BOOL.optionalFieldOf("randomize_caves", true).forGetter(RandomChunksChunkGenerator::isRandomizeCaves))
            .apply(instance, (biomeSource, settings, smoothChunks, randomizeCaves) -> new RandomChunksChunkGenerator(
                    biomeSource,
                    settings,
                    smoothChunks,
                    randomizeCaves)));

    private final class_6880<class_5284> settings;
    /**
     * Built from the same biome source and settings as this generator; each override calls it,
     * with a per-chunk class_7138 passed in where a seed applies.
     */
    private final class_3754 delegate;
    private final boolean smoothChunks;
    private final boolean randomizeCaves;

    public RandomChunksChunkGenerator(class_1966 biomeSource, class_6880<class_5284> settings) {
        this(biomeSource, settings, false, true);
    }

    public RandomChunksChunkGenerator(class_1966 biomeSource, class_6880<class_5284> settings, boolean smoothChunks) {
        this(biomeSource, settings, smoothChunks, true);
    }

    public RandomChunksChunkGenerator(class_1966 biomeSource, class_6880<class_5284> settings, boolean smoothChunks, boolean randomizeCaves) {
        super(biomeSource);
        this.settings = settings;
        this.smoothChunks = smoothChunks;
        this.randomizeCaves = randomizeCaves;
        this.delegate = new class_3754(biomeSource, settings);
    }

    @Override
    protected MapCodec<? extends class_2794> method_28506() {
        return CODEC;
    }

    public class_6880<class_5284> getSettings() {
        return settings;
    }

    public boolean isSmoothChunks() {
        return smoothChunks;
    }

    /**
     * Fields are final, so a changed flag yields a new generator with its own delegate, while an
     * unchanged flag returns this instance.
     */
    public RandomChunksChunkGenerator withSmoothChunks(boolean smoothChunks) {
        if (this.smoothChunks == smoothChunks) {
            return this;
        }
        return new RandomChunksChunkGenerator(method_12098(), settings, smoothChunks, randomizeCaves);
    }

    public boolean isRandomizeCaves() {
        return randomizeCaves;
    }

    /**
     * Same rule as withSmoothChunks: a new instance only when the flag changes.
     */
    public RandomChunksChunkGenerator withRandomizeCaves(boolean randomizeCaves) {
        if (this.randomizeCaves == randomizeCaves) {
            return this;
        }
        return new RandomChunksChunkGenerator(method_12098(), settings, smoothChunks, randomizeCaves);
    }

    @Override
    public CompletableFuture<class_2791> method_38275(class_7138 randomState, class_6748 blender, class_5138 structureManager, class_2791 chunkAccess) {
        class_7138 perChunk = randomStateForChunk(structureManager, chunkAccess.method_12004(), randomState);
        return delegate.method_38275(perChunk, blender, structureManager, chunkAccess);
    }

    @Override
    public void method_12108(class_3233 region, long seed, class_7138 randomState, class_4543 biomeManager, class_5138 structureManager, class_2791 chunkAccess, class_2893.class_2894 carving) {
        // With randomizeCaves off, carving uses the state passed in while the other stages still
        // use per-chunk states.
        class_7138 perChunk = randomizeCaves
                ? randomStateForChunk(structureManager, chunkAccess.method_12004(), randomState)
                : randomState;
        delegate.method_12108(region, seed, perChunk, biomeManager, structureManager, chunkAccess, carving);
    }

    @Override
    public void method_12110(class_3233 region, class_5138 structureManager, class_7138 randomState, class_2791 chunkAccess) {
        class_7138 perChunk = randomStateForChunk(structureManager, chunkAccess.method_12004(), randomState);
        delegate.method_12110(region, structureManager, perChunk, chunkAccess);
    }

    @Override
    public CompletableFuture<class_2791> method_12088(class_6748 blender, class_7138 randomState, class_5138 structureManager, class_2791 chunkAccess) {
        class_7138 perChunk = randomStateForChunk(structureManager, chunkAccess.method_12004(), randomState);
        return delegate.method_12088(blender, perChunk, structureManager, chunkAccess);
    }

    @Override
    public int method_16397(int x, int z, class_2902.class_2903 heightmap, class_5539 heightAccessor, class_7138 randomState) {
        // x and z are block coordinates here; randomStateForChunk turns them into a chunk position
        // before looking up the seed.
        class_7138 perChunk = randomStateForChunk(heightAccessor, x, z, randomState);
        return delegate.method_16397(x, z, heightmap, heightAccessor, perChunk);
    }

    @Override
    public class_4966 method_26261(int x, int z, class_5539 heightAccessor, class_7138 randomState) {
        class_7138 perChunk = randomStateForChunk(heightAccessor, x, z, randomState);
        return delegate.method_26261(x, z, heightAccessor, perChunk);
    }

    @Override
    public void method_40450(List<String> info, class_7138 randomState, class_2338 pos) {
        // Uses the original state rather than a per-chunk one.
        delegate.method_40450(info, randomState, pos);
    }

    @Override
    public void method_12107(class_3233 region) {
        delegate.method_12107(region);
    }

    @Override
    public int method_12100(class_5539 heightAccessor) {
        return delegate.method_12100(heightAccessor);
    }

    @Override
    public int method_12104() {
        return delegate.method_12104();
    }

    @Override
    public int method_16398() {
        return delegate.method_16398();
    }

    @Override
    public int method_33730() {
        return delegate.method_33730();
    }

    /**
     * Returns the fallback when the structure manager gives no server level, so generation still
     * proceeds without stored seeds. Otherwise it builds a new state from the stored seed and the
     * manager's registries on each call.
     */
    private class_7138 randomStateForChunk(class_5138 structureManager, class_1923 chunkPos, class_7138 fallback) {
        class_3218 serverLevel = serverLevelFrom(structureManager);
        if (serverLevel == null) {
            return fallback;
        }
        long seed = getChunkSeed(serverLevel, chunkPos);
        class_5455 registryAccess = structureManager.method_41036();
        return createRandomState(registryAccess, seed);
    }

    private class_7138 randomStateForChunk(class_5539 heightAccessor, int blockX, int blockZ, class_7138 fallback) {
        class_3218 serverLevel = serverLevelFrom(heightAccessor);
        class_5455 registryAccess = registryAccessFrom(heightAccessor);
        // Both the level, which holds the seed map, and the registries, which feed
        // createRandomState, are needed; if either is missing, the passed-in state is kept.
        if (serverLevel == null || registryAccess == null) {
            return fallback;
        }
        // The arithmetic shift floors toward negative infinity: block x 35 gives chunk 2, and
        // block x -1 gives chunk -1.
        class_1923 chunkPos = new class_1923(blockX >> 4, blockZ >> 4);
        long seed = getChunkSeed(serverLevel, chunkPos);
        return createRandomState(registryAccess, seed);
    }

    private class_7138 createRandomState(class_5455 registryAccess, long seed) {
        // Built from the settings value, the registry lookup for class_7924.field_41244 and the
        // given seed, so every chunk that shares a seed also shares these inputs.
        return class_7138.method_41556(settings.comp_349(), registryAccess.method_46762(class_7924.field_41244), seed);
    }

    private long getChunkSeed(class_3218 serverLevel, class_1923 chunkPos) {
        // In smooth mode, neighbouring chunks share a key and therefore a seed; otherwise each
        // chunk's own packed position is the key.
        long key = smoothChunks ? smoothChunkKey(chunkPos) : chunkPos.method_8324();
        // The seed map is looked up in the level's storage by FILE_ID on every call.
        // class_6673::method_39001 is called only when the key has no seed yet, and its result is
        // stored for later calls.
        ChunkSeedState state = serverLevel.method_17983().method_17924(ChunkSeedState.factory(), ChunkSeedState.FILE_ID);
        return state.getOrCreateSeed(key, class_6673::method_39001);
    }

    // Groups chunks into 2x2 regions that share one seed.
    private long smoothChunkKey(class_1923 chunkPos) {
        // Shifting by one floors, so chunks 0 and 1 map to region 0 and chunks -2 and -1 map to
        // region -1; chunk (3, -1) lands in region (1, -1).
        int regionX = chunkPos.field_9181 >> 1;
        int regionZ = chunkPos.field_9180 >> 1;
        return class_1923.method_8331(regionX, regionZ);
    }

    private class_5455 registryAccessFrom(class_5539 heightAccessor) {
        if (heightAccessor instanceof class_4538 reader) {
            return reader.method_30349();
        }
        return null;
    }

    private class_3218 serverLevelFrom(class_5539 heightAccessor) {
        // A generation region is unwrapped to its server level through method_8410; any other
        // accessor yields null, and the caller falls back.
        if (heightAccessor instanceof class_3233 region) {
            return region.method_8410();
        }
        if (heightAccessor instanceof class_3218 serverLevel) {
            return serverLevel;
        }
        return null;
    }

    private class_3218 serverLevelFrom(class_5138 structureManager) {
        // The level is read through a mixin accessor on the structure manager; the same
        // region-or-level check as for height accessors follows.
        if (structureManager instanceof StructureManagerAccessor accessor) {
            class_1936 level = accessor.randomChunks$getLevel();
            if (level instanceof class_3233 region) {
                return region.method_8410();
            }
            if (level instanceof class_3218 serverLevel) {
                return serverLevel;
            }
        }
        return null;
    }
}
