// Stand-in for Minecraft's block item (class_1747).
package net.minecraft;

public class class_1747 extends class_1792 { }
