// Stand-in for the game's data configuration.
package net.minecraft;

import java.util.Set;

public record class_7712(Set<String> comp_1011) {}
