// Stand-in for Minecraft's local player (class_746): its inventory; chat and action-bar lines
// and sounds are printed instead of shown and played.
package net.minecraft;

public class class_746 extends class_1657 {
    private final class_1661 inventory = new class_1661();

    public class_746(String name) { super(name); }

    public class_1661 method_31548() { return inventory; }

    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println((overlay ? "[action bar] " : "[chat] ") + message.getString());
    }

    public void method_5783(class_3414 sound, float volume, float pitch) {
        System.out.println("[sound] " + sound.id());
    }
}
