// Stand-in for Minecraft's entity render state (class_10017): what a renderer draws of an entity.
package net.minecraft;

public class class_10017 {
    public String name;
}
