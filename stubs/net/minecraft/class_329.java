// Stand-in for Minecraft's in-game HUD (class_329): draws one line of its own in place of the
// hotbar, so that what a mixin does to the HUD shows.
package net.minecraft;

public class class_329 {
    public void method_1753(class_332 context, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();
        context.method_27535(client.field_1772, class_2561.method_43470("[hotbar]"), client.scaledWidth / 2 - 24, client.scaledHeight - 20, 0xFFFFFFFF);
    }
}
