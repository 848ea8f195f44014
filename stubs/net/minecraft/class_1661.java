// Stand-in for Minecraft's player inventory (class_1661): 36 slots.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_1661 {
    private final List<class_1799> slots = new ArrayList<>(Collections.nCopies(36, new class_1799(null, 0)));

    public int method_5439() { return slots.size(); }
    public class_1799 method_5438(int slot) { return slots.get(slot); }

    /** Puts the stack into the first empty slot, if there is one. */
    public void insert(class_1799 stack) {
        for (int i = 0; i < slots.size(); i++) {
            if (slots.get(i).method_7960()) {
                slots.set(i, stack);
                return;
            }
        }
    }
}
