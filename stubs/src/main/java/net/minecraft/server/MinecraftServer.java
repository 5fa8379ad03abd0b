// Stand-in for the game's integrated server.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.class_5363;
import net.minecraft.class_5455;
import net.minecraft.class_6673;
import net.minecraft.class_7723;

public class MinecraftServer {
    public final Map<class_5321<class_5363>, class_3218> levels = new LinkedHashMap<>();
    private final class_7723 dimensions;
    /**
     * Draws a random seed, where the game takes the seed from the world's options.
     */
    private final long seed = class_6673.method_39001();
    public MinecraftServer(class_7723 dimensions) { this.dimensions = dimensions; }

    public void method_3735() {
        class_5455 registries = new class_5455();
        dimensions.comp_1014().forEach((key, stem) -> levels.put(key, new class_3218(registries, stem.comp_1013(), seed)));
    }
}
