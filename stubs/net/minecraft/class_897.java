// Stand-in for Minecraft's entity renderer (class_897): the name-tag submission prints the name.
package net.minecraft;

public class class_897 {
    public void method_3926(class_10017 state, class_4587 matrices, class_11659 commandQueue, class_12075 cameraState) {
        System.out.println("name tag " + state.name);
    }
}
