// Stand-in for the game's registry.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
    private final Map<class_2960, T> entries = new LinkedHashMap<>();

    public static <T> T method_10230(class_2378<? super T> registry, class_2960 id, T value) {
        // A duplicate id silently replaces the entry here, while the game's registry throws.
        registry.entries.put(id, value);
        return value;
    }

    public T method_29107(class_5321<T> key) { return get(key.id()); }
    public T get(class_2960 id) { return entries.get(id); }
}
