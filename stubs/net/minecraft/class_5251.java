// Minecraft stand-in.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.google.gson.JsonPrimitive;

public record class_5251(int rgb) {
	public static final Codec<class_5251> field_39242 = new Codec<>(json -> {
		// Only '#' hex parses here; Minecraft also accepts named colors.
		String hex = json.getAsString();
		return hex.startsWith("#") ? DataResult.success(new class_5251(Integer.parseInt(hex.substring(1), 16))) : DataResult.error("Invalid color " + hex);
	}, color -> new JsonPrimitive(String.format("#%06X", color.rgb)));

	public static class_5251 method_27717(int rgb) {
		return new class_5251(rgb);
	}

	public int method_27716() {
		return rgb;
	}
}
