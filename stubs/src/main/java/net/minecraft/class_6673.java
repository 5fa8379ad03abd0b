// Stand-in for the game's random support.
package net.minecraft;

import java.util.concurrent.ThreadLocalRandom;

public final class class_6673 {
    public static long method_39001() { return ThreadLocalRandom.current().nextLong(); }
}
