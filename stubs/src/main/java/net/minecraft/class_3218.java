// Stand-in for the game's server level.
package net.minecraft;

public class class_3218 implements class_1936 {
    public final class_2794 generator;
    private final class_5455 registries;
    private final long seed;
    private final class_7138 randomState;
    private final class_26 dataStorage;

    public class_3218(class_5455 registries, class_2794 generator, long seed) {
        this.registries = registries;
        this.generator = generator;
        this.seed = seed;
        this.randomState = new class_7138(seed);
        this.dataStorage = new class_26(registries);
    }

    public class_5455 method_30349() { return registries; }
    public class_26 method_17983() { return dataStorage; }
    public class_7138 randomState() { return randomState; }

    // Takes a new chunk through the game's steps, each given the level's shared random state.
    public class_2791 generate(class_1923 pos) {
        class_2791 chunk = new class_2791(pos);
        class_3233 region = new class_3233(this);
        class_5138 structures = new class_5138(region);
        // Biomes, noise, surface and carvers run here in that order. The game's other steps, such
        // as structures, features and light, do not run.
        generator.method_38275(randomState, null, structures, chunk).join();
        generator.method_12088(null, randomState, structures, chunk).join();
        generator.method_12110(region, structures, randomState, chunk);
        generator.method_12108(region, seed, randomState, null, structures, chunk, class_2893.class_2894.AIR);
        return chunk;
    }
}
