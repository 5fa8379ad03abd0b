// Stand-in for DataFixerUpper's Lifecycle.
package com.mojang.serialization;

public enum Lifecycle {
    /**
     * No deprecated lifecycle, unlike DataFixerUpper.
     */
    STABLE, EXPERIMENTAL;

    public static Lifecycle stable() { return STABLE; }
    public static Lifecycle experimental() { return EXPERIMENTAL; }
}
