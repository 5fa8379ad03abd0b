// Stand-in for the game's text: a literal, or a key from the mods' en_us lang files.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.Loader;

public record class_2561(String content, boolean translatable) {
    private static final Map<String, String> LANG = new HashMap<>();

    static {
        Loader.mods.forEach(mod -> Loader.readAll("assets/" + mod.getAsJsonObject().get("id").getAsString() + "/lang/en_us.json")
                .forEach(lang -> lang.getAsJsonObject().entrySet().forEach(entry -> LANG.put(entry.getKey(), entry.getValue().getAsString()))));
    }

    public static class_2561 method_43471(String key) { return new class_2561(key, true); }
    public static class_2561 method_43470(String literal) { return new class_2561(literal, false); }

    // Like the game, an untranslated key shows as itself.
    public String getString() { return translatable ? LANG.getOrDefault(content, content) : content; }
}
