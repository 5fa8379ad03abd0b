/*
 * Redirects the single call to class_7196.method_41892 inside class_525.method_2736. It forwards
 * the same arguments, except that the lifecycle becomes Lifecycle.stable() in one case. That case
 * requires the selected preset key to equal random-chunks:random_chunks, and method_45406 to
 * return false for the enabled feature flags read from field_42172. In every other case the
 * original lifecycle passes through unchanged, and the dialog call itself is always made.
 */
package oblelia.rc.mixin.client;

import com.mojang.serialization.Lifecycle;

import oblelia.rc.RandomChunks;

import java.util.Optional;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_525;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7145;
import net.minecraft.class_7196;
import net.minecraft.class_7701;
import net.minecraft.class_7924;
import net.minecraft.class_8100;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Environment(EnvType.CLIENT)
@Mixin(class_525.class)
public abstract class CreateWorldScreenMixin {
    /**
     * This key must match the one built in WorldCreationUiStateMixin so that both mixins recognise
     * the same preset.
     */
    private static final class_5321<class_7145> RANDOM_CHUNKS_PRESET = class_5321.method_29179(
        class_7924.field_41250,
        class_2960.method_60655(RandomChunks.MOD_ID, "random_chunks")
    );

    /**
     * Bound to the target screen's own field of the same name, and read for both the preset and
     * the feature flags.
     */
    @Shadow
    class_8100 field_42172;

    @Redirect(
        method = "method_2736",
        at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/class_7196;method_41892(Lnet/minecraft/class_310;Lnet/minecraft/class_525;Lcom/mojang/serialization/Lifecycle;Ljava/lang/Runnable;Z)V"
        )
    )
    private void randomChunks$confirmWorldCreation(
        class_310 client,
        class_525 parent,
        Lifecycle lifecycle,
        Runnable onCancel,
        boolean openOptions
    ) {
        // Keep the dialog path but report a stable lifecycle for this mod's preset,
        // unless the enabled feature flags are flagged by method_45406.
        if (this.isRandomChunksPreset() && !class_7701.method_45406(this.field_42172.method_48728().comp_1030().comp_1011())) {
            lifecycle = Lifecycle.stable();
        }
        class_7196.method_41892(client, parent, lifecycle, onCancel, openOptions);
    }

    private boolean isRandomChunksPreset() {
        // Returns false when no preset holder is set, or when the holder yields no key, such as a
        // preset that is not stored under a registry key.
        class_6880<class_7145> preset = this.field_42172.method_48730().comp_1238();
        if (preset == null) {
            return false;
        }
        Optional<class_5321<class_7145>> key = preset.method_40230();
        return key.isPresent() && key.get().equals(RANDOM_CHUNKS_PRESET);
    }
}
