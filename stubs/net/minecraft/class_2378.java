// Minecraft stand-in.
package net.minecraft;

import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import java.util.LinkedHashMap;

public class class_2378<T> extends LinkedHashMap<String, class_6880.class_6883<T>> {
	public static <T> class_6880.class_6883<T> method_47985(class_2378<T> registry, class_2960 id, T value) {
		var entry = new class_6880.class_6883<>(id, value);
		// A repeated id silently replaces the old entry; Minecraft's registries reject duplicates.
		registry.put(id.toString(), entry);
		return entry;
	}

	public class_2960 getId(T value) {
		return values().stream().filter(entry -> entry.value() == value).findFirst().orElseThrow().id();
	}

	public Codec<T> method_39673() {
		return new Codec<>(json -> {
			var entry = get(json.getAsString());
			return entry == null ? DataResult.error("Unknown registry key " + json) : DataResult.success(entry.value());
		}, value -> new JsonPrimitive(getId(value).toString()));
	}
}
