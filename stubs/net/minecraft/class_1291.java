// Minecraft stand-in.
package net.minecraft;

public class class_1291 {
	public final int color;

	protected class_1291(class_4081 category, int color) {
		// Minecraft keeps the category; this stub discards it.
		this.color = color;
	}
}
