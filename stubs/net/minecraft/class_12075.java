// Stand-in for Minecraft's camera render state (class_12075): only its type is used.
package net.minecraft;

public class class_12075 { }
