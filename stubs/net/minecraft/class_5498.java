// Stand-in for Minecraft's camera perspective (class_5498): first person, back view, front view.
package net.minecraft;

public enum class_5498 {
    field_26664("first"), field_26665("back"), FRONT("front");

    public final String label;

    class_5498(String label) { this.label = label; }

    public boolean method_31034() { return this == field_26664; }
}
