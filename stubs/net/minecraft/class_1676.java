// Minecraft stand-in.
package net.minecraft;

public class class_1676 extends class_1297 {
	public void method_7485(double x, double y, double z, float speed, float divergence) {
		class_243 direction = new class_243(x, y, z);
		method_18799(direction.method_1021(speed / direction.length()));
	}

	public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
		// Shooter, roll and divergence are ignored here; Minecraft adds the shooter's motion and
		// random spread.
		double p = Math.toRadians(pitch), r = Math.toRadians(yaw);
		this.method_7485(-Math.sin(r) * Math.cos(p), -Math.sin(p), Math.cos(r) * Math.cos(p), speed, divergence);
	}
}
