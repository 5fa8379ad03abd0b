// Stand-in for the game's saved data.
package net.minecraft;

import java.util.function.BiFunction;
import java.util.function.Supplier;

public abstract class class_18 {
    // The storage here saves every data, changed or not.
    public void method_80() {}
    public abstract class_2487 method_75(class_2487 tag, class_7225.class_7874 registries);
    public record class_8645<T extends class_18>(Supplier<T> constructor, BiFunction<class_2487, class_7225.class_7874, T> deserializer, class_4284 type) {}
}
