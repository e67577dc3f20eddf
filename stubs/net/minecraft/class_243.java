// Minecraft stand-in.
package net.minecraft;

public record class_243(double x, double y, double z) {
	public class_243 method_1021(double factor) {
		return new class_243(x * factor, y * factor, z * factor);
	}

	public double length() {
		return Math.sqrt(x * x + y * y + z * z);
	}
}
