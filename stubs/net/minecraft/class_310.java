// Stand-in for Minecraft's client (class_310): the one client with its world, local player,
// options, open screen, text renderer and HUD. No window and no renderer; the size is fixed.
package net.minecraft;

import java.io.File;

public class class_310 {
    private static class_310 instance;
    public final int scaledWidth = 320, scaledHeight = 240;
    public final File field_1697 = new File(".");
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public final class_329 hud = new class_329();
    public final class_898 entityRenderDispatcher = new class_898();
    public final class_638 field_1687 = new class_638();
    public final class_746 field_1724 = new class_746("Player");
    public class_437 field_1755;
    private final class_276 framebuffer = new class_276(scaledWidth, scaledHeight);

    public class_310() {
        instance = this;
        field_1687.entities.add(field_1724);
    }

    public static class_310 method_1551() { return instance; }

    public class_276 method_1522() { return framebuffer; }

    /** Opens a screen (null closes it) and lays it out at the window's size. */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.init(field_1772, scaledWidth, scaledHeight);
    }
}
