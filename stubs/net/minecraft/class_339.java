// Stand-in for Minecraft's widget (class_339): a message at a position.
package net.minecraft;

public class class_339 {
    public final int x, y;
    public class_2561 message;

    protected class_339(int x, int y, class_2561 message) {
        this.x = x;
        this.y = y;
        this.message = message;
    }

    public void method_25355(class_2561 message) { this.message = message; }
}
