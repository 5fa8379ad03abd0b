/*
 * Builds an editor screen with two on/off buttons that choose whether the nether and the end use
 * RandomChunksChunkGenerator. The constructor seeds both flags from the generators already held in
 * context.comp_1028(). The first footer button hands updateDimensions to the parent's UI state
 * through method_48700, then returns to the parent. That rewrite handles the nether first and then
 * the end: an enabled flag wraps a class_3754 generator in a new RandomChunksChunkGenerator, and a
 * disabled flag restores the generator from context.comp_1027(). The second footer button returns
 * to the parent without applying anything.
 */
package oblelia.rc.client;

import oblelia.rc.worldgen.RandomChunksChunkGenerator;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_2794;
import net.minecraft.class_3754;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5244;
import net.minecraft.class_525;
import net.minecraft.class_5321;
import net.minecraft.class_5363;
import net.minecraft.class_5676;
import net.minecraft.class_7193;
import net.minecraft.class_7723;
import net.minecraft.class_7842;
import net.minecraft.class_7845;
import net.minecraft.class_7919;
import net.minecraft.class_8100;
import net.minecraft.class_8132;
import net.minecraft.class_8667;

@Environment(EnvType.CLIENT)
public class RandomChunksPresetScreen extends class_437 {
    /**
     * Two columns hold the two buttons side by side on a single row.
     */
    private static final int COLUMNS = 2;

    private final class_8132 layout = new class_8132(this, 61, 33);
    private final class_525 parent;
    private final class_7193 context;
    /**
     * These flags are changed only by the button callbacks and are read only by applySettings, so
     * leaving through the other button discards any changes.
     */
    private boolean randomNether;
    private boolean randomEnd;

    public RandomChunksPresetScreen(class_525 parent, class_7193 context) {
        super(class_2561.method_43471("random-chunks.worldgen.title"));
        this.parent = parent;
        this.context = context;
        // Each flag starts true only when that dimension already runs a
        // RandomChunksChunkGenerator.
        this.randomNether = this.readRandomNether(context);
        this.randomEnd = this.readRandomEnd(context);
    }

    @Override
    protected void method_25426() {
        class_8667 header = this.layout.method_48992(class_8667.method_52741().method_52735(8));
        header.method_52740().method_46467();
        header.method_52736(new class_7842(this.field_22785, this.field_22793));

        class_7845 grid = new class_7845();
        grid.method_46458().method_46477(4).method_46475(4).method_46467();
        class_7845.class_7939 adder = grid.method_47610(COLUMNS);
        adder.method_47612(this.createToggle(
            "random-chunks.worldgen.random_nether",
            this.randomNether,
            value -> this.randomNether = value,
            "random-chunks.worldgen.random_nether.tooltip"
        ));
        adder.method_47612(this.createToggle(
            "random-chunks.worldgen.random_end",
            this.randomEnd,
            value -> this.randomEnd = value,
            "random-chunks.worldgen.random_end.tooltip"
        ));
        this.layout.method_48999(grid);

        class_8667 footer = this.layout.method_48996(class_8667.method_52742().method_52735(8));
        // The settings are applied before method_25419 switches back to the parent, so the
        // parent's state is already updated when it shows again.
        footer.method_52736(class_4185.method_46430(class_5244.field_24334, button -> {
            this.applySettings();
            this.method_25419();
        }).method_46432(150).method_46431());
        // This button closes without applying, so the parent's dimensions stay as they were.
        footer.method_52736(class_4185.method_46430(class_5244.field_24335, button -> this.method_25419()).method_46432(150).method_46431());

        // Each child the layout holds is added to the screen.
        this.layout.method_48206(this::method_37063);
        // The layout is positioned only after all children have been added, through the override
        // below.
        this.method_48640();
    }

    @Override
    protected void method_48640() {
        this.layout.method_48222();
    }

    @Override
    public void method_25419() {
        this.field_22787.method_1507(this.parent);
    }

    private void applySettings() {
        class_8100 uiState = this.parent.method_48657();
        // The registry argument is ignored and only the dimension holder is rewritten.
        uiState.method_48700((registryAccess, dimensions) -> this.updateDimensions(dimensions));
    }

    private class_7723 updateDimensions(class_7723 holder) {
        // The end update receives the holder returned by the nether update, so both changes end up
        // in the final result.
        class_7723 updated = this.updateNether(holder);
        return this.updateEnd(updated);
    }

    private class_7723 updateNether(class_7723 holder) {
        return this.updateDimension(holder, class_5363.field_25413, this.randomNether);
    }

    private class_7723 updateEnd(class_7723 holder) {
        return this.updateDimension(holder, class_5363.field_25414, this.randomEnd);
    }

    private class_7723 updateDimension(
        class_7723 holder,
        class_5321<class_5363> key,
        boolean randomize
    ) {
        Optional<class_5363> optionalDimension = holder.method_45514(key);
        // A dimension missing from the holder is neither randomized nor restored.
        if (optionalDimension.isEmpty()) {
            return holder;
        }

        if (!randomize) {
            // Restore the generator from the base dimension definition.
            class_5363 baseDimension = this.context.comp_1027().method_29107(key);
            // With no base definition to restore from, the current generator is kept, even if it
            // is randomized.
            if (baseDimension == null) {
                return holder;
            }
            return this.replaceDimensionGenerator(holder, key, baseDimension.comp_1013());
        }

        class_5363 dimension = optionalDimension.get();
        class_2794 generator = dimension.comp_1013();
        class_2794 wrapped = this.wrapRandomGenerator(generator);
        // An identity check avoids building a new holder. For example, if the nether already uses
        // RandomChunksChunkGenerator and its flag is on, wrapRandomGenerator returns the same
        // object, so the holder is returned unchanged.
        if (wrapped == generator) {
            return holder;
        }
        return this.replaceDimensionGenerator(holder, key, wrapped);
    }

    /**
     * Only class_3754 generators are converted, using their method_12098 and method_41541 values
     * with the fixed flags false and true. An existing RandomChunksChunkGenerator and any other
     * type are returned as they are.
     */
    private class_2794 wrapRandomGenerator(class_2794 generator) {
        if (generator instanceof RandomChunksChunkGenerator randomChunks) {
            return randomChunks;
        }
        if (generator instanceof class_3754 noise) {
            return new RandomChunksChunkGenerator(
                noise.method_12098(),
                noise.method_41541(),
                false,
                true
            );
        }
        return generator;
    }

    private class_7723 replaceDimensionGenerator(
        class_7723 holder,
        class_5321<class_5363> key,
        class_2794 generator
    ) {
        // The entries are copied into a new HashMap, so the incoming holder's map is never changed
        // and a new class_7723 is built from the copy.
        Map<class_5321<class_5363>, class_5363> map = new HashMap<>(holder.comp_1014());
        class_5363 dimension = map.get(key);
        if (dimension == null) {
            return holder;
        }
        // The dimension's comp_1012 value is kept, and only the generator is swapped.
        map.put(key, new class_5363(dimension.comp_1012(), generator));
        return new class_7723(map);
    }

    private boolean readRandomNether(class_7193 context) {
        return this.readRandomFlag(context, class_5363.field_25413);
    }

    private boolean readRandomEnd(class_7193 context) {
        return this.readRandomFlag(context, class_5363.field_25414);
    }

    private boolean readRandomFlag(class_7193 context, class_5321<class_5363> key) {
        // The initial state is read from comp_1028, while restoring in updateDimension reads from
        // comp_1027.
        Optional<class_5363> optionalDimension = context.comp_1028().method_45514(key);
        if (optionalDimension.isEmpty()) {
            return false;
        }
        return optionalDimension.get().comp_1013() instanceof RandomChunksChunkGenerator;
    }

    private class_5676<Boolean> createToggle(
        String labelKey,
        boolean initialValue,
        Consumer<Boolean> setter,
        String tooltipKey
    ) {
        // Each button is 150 by 20 at the origin, and the grid positions it. Every change of value
        // is passed to the setter for the matching flag.
        class_5676<Boolean> button = class_5676.method_32613(initialValue)
            .method_32617(0, 0, 150, 20, class_2561.method_43471(labelKey), (cycleButton, value) -> setter.accept(value));
        button.method_47400(class_7919.method_47407(class_2561.method_43471(tooltipKey)));
        return button;
    }
}
