// Stand-in for Minecraft's camera frustum (class_4604): only its type is used.
package net.minecraft;

public class class_4604 { }
