// Stand-in for Minecraft's game options (class_315): camera perspective, FOV and key bindings.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_315 {
    public final List<class_304> keys = new ArrayList<>();
    private final class_7172<Integer> fov = new class_7172<>(70);
    private class_5498 perspective = class_5498.field_26664;

    public class_5498 method_31044() { return perspective; }
    public void method_31043(class_5498 perspective) { this.perspective = perspective; }
    public class_7172<Integer> method_41808() { return fov; }
}
