// Stand-in for Minecraft's draw context (class_332): prints each text with its position
// instead of drawing it.
package net.minecraft;

public class class_332 {
    private final int scaledWidth;

    public class_332(int scaledWidth) { this.scaledWidth = scaledWidth; }

    public int method_51421() { return scaledWidth; }

    public void method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
        System.out.println("text " + x + "," + y + " " + text.getString());
    }

    public void method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        method_27535(textRenderer, text, x, y, color);
    }
}
