// Minecraft stand-in.
package net.minecraft;

public class class_1842 {
	public final class_1293[] effects;

	public class_1842(String name, class_1293... effects) {
		this.effects = effects;
	}
}
