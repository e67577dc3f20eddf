// Minecraft stand-in.
package net.minecraft;

public record class_1293(class_6880<class_1291> effect, int duration, int amplifier) {
	public class_1293(class_6880<class_1291> effect, int duration) {
		this(effect, duration, 0);
	}

	public int method_5578() {
		return amplifier;
	}
}
