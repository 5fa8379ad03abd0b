// Stand-in for the game's text widget.
package net.minecraft;

public class class_7842 extends class_339 {
    public class_7842(class_2561 message, Object font) { super(message); }
}
