// Minecraft stand-in.
package net.minecraft;

import java.util.Random;

public class class_3222 extends class_1657 {
	/**
	 * Seed 0 gives every new instance the same random drops, unlike the game.
	 */
	private final Random random = new Random(0);

	public class_1542 method_7329(class_1799 stack, boolean throwRandomly, boolean retainOwnership) {
		class_1542 item = new class_1542();
		item.method_18799(throwRandomly ? new class_243(random.nextDouble() - 0.5, 0.2, random.nextDouble() - 0.5) : new class_243(0, 0.1, 0.3));
		return item;
	}
}
