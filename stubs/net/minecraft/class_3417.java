// Stand-in for Minecraft's sound registry (class_3417): the one sound the mod plays.
package net.minecraft;

public class class_3417 {
    public static final class_6880<class_3414> field_14622 = new class_6880<>(new class_3414("field_14622"));
}
