// Stand-in for the game's saved data storage; the data folder is a map.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_26 {
    public final Map<String, class_2487> folder = new HashMap<>();
    private final Map<String, class_18> loaded = new HashMap<>();
    private final class_7225.class_7874 registries;
    public class_26(class_7225.class_7874 registries) { this.registries = registries; }

    @SuppressWarnings("unchecked")
    public synchronized <T extends class_18> T method_17924(class_18.class_8645<T> factory, String id) {
        return (T) loaded.computeIfAbsent(id, key -> folder.containsKey(key)
                ? factory.deserializer().apply(folder.get(key), registries)
                : factory.constructor().get());
    }

    public synchronized void save() { loaded.forEach((id, data) -> folder.put(id, data.method_75(new class_2487(), registries))); }

    // As reopening the world does: saves, then reads each data from the folder when next asked for.
    public synchronized void reload() { save(); loaded.clear(); }
}
