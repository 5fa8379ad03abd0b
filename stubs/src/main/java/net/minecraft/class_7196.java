// Stand-in for the game's world creation confirmation.
package net.minecraft;

import com.mojang.serialization.Lifecycle;

public final class class_7196 {
    public static void method_41892(class_310 client, class_525 screen, Lifecycle lifecycle, Runnable create, boolean openOptions) {
        if (lifecycle == Lifecycle.stable()) {
            create.run();
        } else {
            // No confirm button here: create never runs.
            client.method_1507(new class_437(class_2561.method_43470("Experimental Settings Warning")) {
            });
        }
    }
}
