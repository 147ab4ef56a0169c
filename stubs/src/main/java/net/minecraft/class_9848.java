// Stand-in for Minecraft's ARGB: the channels of a packed 0xAARRGGBB colour.
package net.minecraft;

public class class_9848 {
	public static int method_61320(int color) {
		return color >>> 24;
	}

	public static int method_61327(int color) {
		return color >> 16 & 0xFF;
	}

	public static int method_61329(int color) {
		return color >> 8 & 0xFF;
	}

	public static int method_61331(int color) {
		return color & 0xFF;
	}
}
