// Stand-in for Minecraft's client world (class_638): its time, its dimension and its entities.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_638 {
    public long time;
    public final List<class_1297> entities = new ArrayList<>();
    private final class_5321 dimension = new class_5321("minecraft:overworld");

    public long method_75260() { return time; }
    public class_5321 method_27983() { return dimension; }
}
