// Stand-in for the game's header and footer layout.
package net.minecraft;

public class class_8132 extends class_8133 {
    public class_8132(class_437 screen, int headerHeight, int footerHeight) {}
    public <T> T method_48992(T header) { return add(header); }
    public <T> T method_48999(T contents) { return add(contents); }
    public <T> T method_48996(T footer) { return add(footer); }
    public void method_48222() {}
}
