// Stand-in for Minecraft's screen (class_437): a title, a size and its widgets, which it draws.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    public final List<class_339> children = new ArrayList<>();
    protected final class_2561 field_22785;
    protected class_327 field_22793;
    public int field_22789, field_22790;

    protected class_437(class_2561 title) { this.field_22785 = title; }

    public void init(class_327 textRenderer, int width, int height) {
        field_22793 = textRenderer;
        field_22789 = width;
        field_22790 = height;
        method_25426();
    }

    protected void method_25426() { }

    protected void method_41843() {
        method_37067();
        method_25426();
    }

    protected void method_37067() { children.clear(); }

    protected <T extends class_339> T method_37063(T widget) {
        children.add(widget);
        return widget;
    }

    /**
     * In this stub each widget prints only its message at its position; the game's screen calls
     * each drawable's render.
     */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_339 widget : children) context.method_27535(field_22793, widget.message, widget.x, widget.y, 0xFFFFFFFF);
    }

    /**
     * Always false here; the game passes the scroll to the hovered child.
     */
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        return false;
    }

    public void method_25419() { class_310.method_1551().method_1507(null); }
}
