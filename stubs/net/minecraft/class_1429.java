// Stand-in for Minecraft's animal (class_1429).
package net.minecraft;

public class class_1429 extends class_1309 {
    public class_1429(String name) { super(name); }
}
