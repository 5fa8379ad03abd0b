// Stand-in for the game's biome source: only its definition.
package net.minecraft;

import com.google.gson.JsonObject;

import com.mojang.serialization.Codec;

public record class_1966(JsonObject definition) {
    public static final Codec<class_1966> field_24713 = Codec.of(json -> new class_1966(json.getAsJsonObject()), class_1966::definition);
}
