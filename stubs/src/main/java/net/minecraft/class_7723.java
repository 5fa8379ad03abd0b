// Stand-in for the game's world dimensions.
package net.minecraft;

import java.util.Map;
import java.util.Optional;

public record class_7723(Map<class_5321<class_5363>, class_5363> comp_1014) {
    public Optional<class_5363> method_45514(class_5321<class_5363> key) { return Optional.ofNullable(comp_1014.get(key)); }
}
