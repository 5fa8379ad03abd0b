/*
 * Intercepts class_8100.method_48731 at its start. When the selected preset's key is
 * random-chunks:random_chunks, the mixin cancels the original method and returns a factory that
 * opens RandomChunksPresetScreen with the given screen and context. For any other preset, or when
 * no preset is set, the original method runs normally.
 */
package oblelia.rc.mixin.client;

import oblelia.rc.RandomChunks;
import oblelia.rc.client.RandomChunksPresetScreen;

import java.util.Optional;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_5293;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7145;
import net.minecraft.class_7924;
import net.minecraft.class_8100;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_8100.class)
public abstract class WorldCreationUiStateMixin {
    private static final class_5321<class_7145> RANDOM_CHUNKS_PRESET = class_5321.method_29179(
        class_7924.field_41250,
        class_2960.method_60655(RandomChunks.MOD_ID, "random_chunks")
    );

    @Inject(method = "method_48731", at = @At("HEAD"), cancellable = true)
    private void randomChunks$providePresetEditor(CallbackInfoReturnable<class_5293> cir) {
        // The cast through Object is needed because, at compile time, the mixin class is not
        // class_8100. At run time this is the target instance.
        class_8100 self = (class_8100) (Object) this;
        class_6880<class_7145> preset = self.method_48730().comp_1238();
        if (preset == null) {
            return;
        }

        Optional<class_5321<class_7145>> key = preset.method_40230();
        if (key.isPresent() && key.get().equals(RANDOM_CHUNKS_PRESET)) {
            // Setting a return value on a cancellable injection ends the method here, so the
            // original result is never computed.
            cir.setReturnValue((screen, context) -> new RandomChunksPresetScreen(screen, context));
        }
    }
}
