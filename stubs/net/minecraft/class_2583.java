// Stand-in for Minecraft's text style (class_2583): the calls the mod chains; no style is drawn.
package net.minecraft;

public class class_2583 {
    public class_2583 method_36139(int rgb) { return this; }
    public class_2583 method_10982(Boolean bold) { return this; }
}
