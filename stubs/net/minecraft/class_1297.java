// Stand-in for Minecraft's entity (class_1297): a name and a position.
package net.minecraft;

public class class_1297 {
    public final String name;
    private double x, y, z;

    public class_1297(String name) { this.name = name; }

    public void setPosition(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    /**
     * Always false in this stub, even for players; in the game, players override it to report
     * their own state.
     */
    public boolean method_7325() { return false; }
}
