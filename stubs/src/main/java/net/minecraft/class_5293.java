// Stand-in for the game's preset editor factory.
package net.minecraft;

public interface class_5293 {
    class_437 createEditScreen(class_525 parent, class_7193 context);
}
