// Stand-in for Minecraft's entity render dispatcher (class_898): its should-render check passes
// every entity (there is no camera frustum here), and it holds the two renderers.
package net.minecraft;

public class class_898 {
    public final class_922 livingRenderer = new class_922();
    public final class_897 otherRenderer = new class_897();

    public boolean method_3950(class_1297 entity, class_4604 frustum, double cameraX, double cameraY, double cameraZ) {
        return true;
    }
}
