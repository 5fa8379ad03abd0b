// Stand-in for the game's noise settings.
package net.minecraft;

import com.google.gson.JsonPrimitive;

import com.mojang.serialization.Codec;

public record class_5284(class_2960 id) {
    /**
     * Builds a holder with no key from the id alone.
     */
    public static final Codec<class_6880<class_5284>> field_24781 = Codec.of(
            json -> new class_6880<>(null, new class_5284(class_2960.parse(json.getAsString()))),
            holder -> new JsonPrimitive(holder.comp_349().id().toString()));
}
