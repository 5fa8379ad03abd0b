/*
 * Mixin accessor that exposes class_5138's field_24404 as a class_1936 through
 * randomChunks$getLevel.
 */
package oblelia.rc.mixin;

import net.minecraft.class_1936;
import net.minecraft.class_5138;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_5138.class)
public interface StructureManagerAccessor {
    @Accessor("field_24404")
    class_1936 randomChunks$getLevel();
}
