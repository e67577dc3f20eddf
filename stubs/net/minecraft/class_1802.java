// Minecraft stand-in.
package net.minecraft;

public class class_1802 {
	public static final class_1792 field_8725 = register("redstone");
	public static final class_1792 field_8601 = register("glowstone_dust");
	public static final class_1792 field_8864 = register("nautilus_shell");

	private static class_1792 register(String path) {
		return class_2378.method_47985(class_7923.field_41178, class_2960.method_60655("minecraft", path), new class_1792()).value();
	}
}
