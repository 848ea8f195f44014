// Stand-in for Minecraft's registry key (class_5321): the key of a dimension, shown by its id.
package net.minecraft;

public record class_5321(String id) {
    @Override
    public String toString() { return id; }
}
