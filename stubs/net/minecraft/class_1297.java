// Minecraft stand-in.
package net.minecraft;

public class class_1297 {
	private class_243 velocity = new class_243(0, 0, 0);

	public class_243 method_18798() {
		return velocity;
	}

	public void method_18799(class_243 velocity) {
		this.velocity = velocity;
	}
}
