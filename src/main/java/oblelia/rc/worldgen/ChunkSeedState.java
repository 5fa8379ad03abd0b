/*
 * Keeps a persistent map from a long position key to a long seed, giving out a new seed the first
 * time a key is asked for and the stored seed on every later request. getOrCreateSeed and
 * method_75 both lock on the map, so seeds added from several threads and the snapshot written out
 * stay consistent. load rebuilds the map from the flat array that method_75 writes.
 */
package oblelia.rc.worldgen;

import it.unimi.dsi.fastutil.Hash;
import it.unimi.dsi.fastutil.longs.Long2LongMap;
import it.unimi.dsi.fastutil.longs.Long2LongOpenHashMap;

import java.util.function.LongSupplier;

import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_4284;
import net.minecraft.class_7225;

public class ChunkSeedState extends class_18 {
    public static final String FILE_ID = "random_chunks_seeds";
    private static final String TAG_SEEDS = "seeds";

    private final Long2LongOpenHashMap seeds;

    public ChunkSeedState() {
        this(new Long2LongOpenHashMap());
    }

    private ChunkSeedState(Long2LongOpenHashMap seeds) {
        this.seeds = seeds;
    }

    public static class_18.class_8645<ChunkSeedState> factory() {
        return new class_18.class_8645<>(ChunkSeedState::new, ChunkSeedState::load, class_4284.field_45077);
    }

    /**
     * The supplier runs only for an absent key and runs while the lock is held, so two threads
     * asking for the same new key share one seed; method_80 is called only when an entry was
     * added.
     */
    public long getOrCreateSeed(long chunkPos, LongSupplier seedSupplier) {
        synchronized (seeds) {
            if (seeds.containsKey(chunkPos)) {
                return seeds.get(chunkPos);
            }
            long seed = seedSupplier.getAsLong();
            seeds.put(chunkPos, seed);
            method_80();
            return seed;
        }
    }

    // Stored as a flat array of alternating key/seed pairs.
    public static ChunkSeedState load(class_2487 tag, class_7225.class_7874 registries) {
        long[] data = tag.method_10565(TAG_SEEDS);
        Long2LongOpenHashMap map = new Long2LongOpenHashMap(Math.max(Hash.DEFAULT_INITIAL_SIZE, data.length / 2));
        // Reads only while a full pair remains, so a trailing odd element is ignored; for example
        // five longs give two entries.
        for (int i = 0; i + 1 < data.length; i += 2) {
            map.put(data[i], data[i + 1]);
        }
        return new ChunkSeedState(map);
    }

    @Override
    public class_2487 method_75(class_2487 tag, class_7225.class_7874 registries) {
        long[] data;
        // Only the copy into the array is locked; the tag is written after the lock is released.
        synchronized (seeds) {
            data = new long[seeds.size() * 2];
            int index = 0;
            for (Long2LongMap.Entry entry : seeds.long2LongEntrySet()) {
                data[index++] = entry.getLongKey();
                data[index++] = entry.getLongValue();
            }
        }
        tag.method_10564(TAG_SEEDS, data);
        return tag;
    }
}
