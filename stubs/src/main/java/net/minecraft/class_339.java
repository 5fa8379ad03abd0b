// Stand-in for the game's widget.
package net.minecraft;

public abstract class class_339 {
    /**
     * Fixed here, while the game's widget message can be replaced through a setter.
     */
    private final class_2561 message;
    private class_7919 tooltip;
    protected class_339(class_2561 message) { this.message = message; }
    public class_2561 message() { return message; }
    public String text() { return message.getString(); }
    public class_7919 tooltip() { return tooltip; }
    public void method_47400(class_7919 tooltip) { this.tooltip = tooltip; }
    public void press() {}
}
