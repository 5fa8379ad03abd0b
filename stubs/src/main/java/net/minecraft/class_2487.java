// Stand-in for the game's compound tag.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2487 {
    /**
     * Holds only long arrays, unlike the game's tag.
     */
    private final Map<String, long[]> values = new HashMap<>();
    public long[] method_10565(String key) { return values.getOrDefault(key, new long[0]); }
    public void method_10564(String key, long[] value) { values.put(key, value); }
}
