// Stand-in for Minecraft's living entity renderer (class_922): the model tint is opaque white.
package net.minecraft;

public class class_922 extends class_897 {
    public int method_62484(class_10042 state) { return 0xFFFFFFFF; }
}
