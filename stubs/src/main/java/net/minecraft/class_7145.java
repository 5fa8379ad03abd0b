// Stand-in for the game's world preset, read from the data on the class path.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.Loader;

/**
 * Reads its data from files on the class path, not from the game's registries.
 */
public record class_7145(class_7723 dimensions) {
    // The world types offered: every preset that a normal world preset tag names.
    public static List<class_6880<class_7145>> normalPresets() {
        List<class_6880<class_7145>> presets = new ArrayList<>();
        for (JsonElement tag : Loader.readAll("data/minecraft/tags/worldgen/world_preset/normal.json")) {
            for (JsonElement value : tag.getAsJsonObject().getAsJsonArray("values")) {
                // Each value must be a plain id here, while game tags may also hold tag references
                // and objects carrying an id.
                class_2960 id = class_2960.parse(value.getAsString());
                JsonElement preset = Loader.readAll("data/" + id.namespace() + "/worldgen/world_preset/" + id.path() + ".json").get(0);
                Map<class_5321<class_5363>, class_5363> stems = new LinkedHashMap<>();
                preset.getAsJsonObject().getAsJsonObject("dimensions").entrySet().forEach(entry -> {
                    JsonObject stem = entry.getValue().getAsJsonObject(), generator = stem.getAsJsonObject("generator");
                    stems.put(class_5363.key(entry.getKey()), new class_5363(
                            class_2960.parse(stem.get("type").getAsString()),
                            class_7923.field_41157.get(class_2960.parse(generator.get("type").getAsString())).decode(generator)));
                });
                presets.add(new class_6880<>(class_5321.method_29179(class_7924.field_41250, id), new class_7145(new class_7723(stems))));
            }
        }
        return presets;
    }
}
