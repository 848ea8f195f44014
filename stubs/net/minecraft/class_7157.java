// Stand-in for Minecraft's command registry access (class_7157): only its type is used.
package net.minecraft;

public class class_7157 { }
