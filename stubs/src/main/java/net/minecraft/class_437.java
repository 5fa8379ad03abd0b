// Stand-in for the game's screen.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    protected final class_2561 field_22785;
    protected Object field_22793;
    protected class_310 field_22787;
    public final List<class_339> widgets = new ArrayList<>();
    protected class_437(class_2561 title) { this.field_22785 = title; }

    /**
     * Takes a font where the game's screen takes its width and height.
     */
    public void init(class_310 client, Object font) {
        this.field_22787 = client;
        this.field_22793 = font;
        widgets.clear();
        method_25426();
    }

    public class_2561 title() { return field_22785; }
    protected void method_25426() {}
    protected void method_48640() {}
    public void method_25419() { field_22787.method_1507(null); }

    protected <T extends class_339> T method_37063(T widget) { widgets.add(widget); return widget; }
}
