// Stand-in for Minecraft's render tick counter (class_9779): only its type is used.
package net.minecraft;

public class class_9779 { }
