// Minecraft stand-in.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
	private final Map<class_6880<class_1291>, class_1293> effects = new HashMap<>();

	/**
	 * Both arguments are ignored, while Minecraft passes them on.
	 */
	protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
	}

	public class_1293 method_6112(class_6880<class_1291> effect) {
		return effects.get(effect);
	}

	public void addEffect(class_1293 effect) {
		effects.put(effect.effect(), effect);
	}
}
