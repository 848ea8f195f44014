// Stand-in for Minecraft's matrix stack (class_4587): only its type is used.
package net.minecraft;

public class class_4587 { }
