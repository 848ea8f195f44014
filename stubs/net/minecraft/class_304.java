// Stand-in for Minecraft's key binding (class_304): a translation key and the count of presses
// not yet handled. No keyboard is read; the host presses it.
package net.minecraft;

public class class_304 {
    public final String translationKey;
    private int timesPressed;

    public class_304(String translationKey, int defaultKey, class_11900 category) {
        this.translationKey = translationKey;
    }

    public void press() { timesPressed++; }

    /** Takes one unhandled press, if there is one. */
    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    /** Stand-in for a key binding category. */
    public static class class_11900 {
        public static final class_11900 field_62556 = new class_11900();
    }
}
