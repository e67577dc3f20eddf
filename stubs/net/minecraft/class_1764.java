// Minecraft stand-in.
package net.minecraft;

public class class_1764 {
	public void method_7763(class_1309 shooter, class_1676 projectile, int index, float speed, float divergence, float yaw, class_1309 target) {
		double r = Math.toRadians(yaw);
		projectile.method_7485(-Math.sin(r), 0, Math.cos(r), speed, divergence);
	}
}
