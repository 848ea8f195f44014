// Stand-in for Minecraft's text formatting codes (class_124): the ones the mod names. The
// stand-in draws no colours, so they only have to exist.
package net.minecraft;

public enum class_124 { field_1054, field_1060, field_1061, field_1065, field_1067, field_1068, field_1080 }
