// Stand-in for the game's chunk generator; its steps make no terrain here.
package net.minecraft;

import com.mojang.serialization.MapCodec;

import java.util.List;
import java.util.concurrent.CompletableFuture;

public abstract class class_2794 {
    private final class_1966 biomeSource;
    public class_2794(class_1966 biomeSource) { this.biomeSource = biomeSource; }
    public class_1966 method_12098() { return biomeSource; }
    protected abstract MapCodec<? extends class_2794> method_28506();

    /**
     * Fills no biomes here, unlike the game's generator.
     */
    public CompletableFuture<class_2791> method_38275(class_7138 random, class_6748 blender, class_5138 structures, class_2791 chunk) {
        return CompletableFuture.completedFuture(chunk);
    }

    public void method_12108(class_3233 region, long seed, class_7138 random, class_4543 biomes, class_5138 structures, class_2791 chunk, class_2893.class_2894 carving) {}
    public void method_12110(class_3233 region, class_5138 structures, class_7138 random, class_2791 chunk) {}
    public abstract CompletableFuture<class_2791> method_12088(class_6748 blender, class_7138 random, class_5138 structures, class_2791 chunk);
    public abstract int method_16397(int x, int z, class_2902.class_2903 heightmap, class_5539 level, class_7138 random);
    public class_4966 method_26261(int x, int z, class_5539 level, class_7138 random) { return new class_4966(); }
    public void method_40450(List<String> info, class_7138 random, class_2338 pos) {}
    public void method_12107(class_3233 region) {}
    public int method_12100(class_5539 level) { return 64; }
    /**
     * These return fixed values for every generator here, where the game leaves them to each
     * generator.
     */
    public int method_12104() { return 384; }
    public int method_16398() { return 63; }
    public int method_33730() { return -64; }
}
