// Stand-in for Minecraft's dropped item entity (class_1542).
package net.minecraft;

public class class_1542 extends class_1297 {
    public class_1542(String name) { super(name); }
}
