// Stand-in for Minecraft's render command queue (class_11659): only its type is used.
package net.minecraft;

public class class_11659 { }
