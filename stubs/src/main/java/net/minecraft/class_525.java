// Stand-in for the game's Create World screen.
package net.minecraft;

import com.mojang.serialization.Lifecycle;

import java.util.Set;

import net.minecraft.server.MinecraftServer;

public class class_525 extends class_437 {
    class_8100 field_42172;

    public class_525(class_8100 uiState) { super(class_2561.method_43470("Create New World")); this.field_42172 = uiState; }

    // Opens the screen on a normal world type, with the preset's dimensions.
    public static void openFresh(class_310 client, class_2960 worldType, Set<String> features) {
        class_6880<class_7145> preset = class_7145.normalPresets().stream().filter(holder -> holder.key().id().equals(worldType)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException(worldType + " is not an offered world type"));
        class_7723 dimensions = preset.comp_349().dimensions();
        class_2378<class_5363> base = new class_2378<>();
        dimensions.comp_1014().forEach((key, stem) -> class_2378.method_10230(base, key.id(), stem));
        class_7193 context = new class_7193(base, dimensions, new class_7712(features));
        client.method_1507(new class_525(new class_8100(context, preset)));
    }

    public class_8100 method_48657() { return field_42172; }

    // An unknown generator or an experimental feature makes the world experimental.
    public void method_2736() {
        class_7193 context = field_42172.method_48728();
        boolean known = context.comp_1028().comp_1014().values().stream().allMatch(stem -> stem.comp_1013() instanceof class_3754);
        Lifecycle lifecycle = known && !class_7701.method_45406(context.comp_1030().comp_1011()) ? Lifecycle.stable() : Lifecycle.experimental();
        class_7196.method_41892(field_22787, this, lifecycle, () -> {
            // Makes the server at once with no saved world or loading screen, where the game
            // starts an integrated server on a world it has saved.
            field_22787.server = new MinecraftServer(context.comp_1028());
            field_22787.server.method_3735();
        }, false);
    }
}
