// Stand-in for the game's Create World state.
package net.minecraft;

import java.util.function.BiFunction;

public class class_8100 {
    private class_7193 context;
    private final WorldType worldType;

    public class_8100(class_7193 context, class_6880<class_7145> preset) { this.context = context; this.worldType = new WorldType(preset); }

    public class_7193 method_48728() { return context; }
    public WorldType method_48730() { return worldType; }

    // None of the game's own presets has an editor here.
    public class_5293 method_48731() { return null; }

    public void method_48700(BiFunction<class_5455, class_7723, class_7723> updater) {
        context = new class_7193(context.comp_1027(), updater.apply(new class_5455(), context.comp_1028()), context.comp_1030());
    }

    public record WorldType(class_6880<class_7145> comp_1238) {}
}
