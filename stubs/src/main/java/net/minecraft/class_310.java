// Stand-in for the game client; nothing renders.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_310 {
    public class_437 screen;
    public MinecraftServer server;

    public void method_1507(class_437 screen) {
        this.screen = screen;
        if (screen != null) { screen.init(this, new Object()); }
    }

    // The game's render loop; there is nothing to render here.
    public void method_1514() {}
}
