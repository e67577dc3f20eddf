// DataFixerUpper replacement.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import java.util.function.Function;

public record Codec<A>(Function<JsonElement, DataResult<A>> decoder, Function<A, JsonElement> encoder) {
	public static Codec<Integer> intRange(int min, int max) {
		return range(JsonElement::getAsInt, min, max);
	}

	public static Codec<Float> floatRange(float min, float max) {
		return range(JsonElement::getAsFloat, min, max);
	}

	private static <N extends Number & Comparable<N>> Codec<N> range(Function<JsonElement, N> reader, N min, N max) {
		return new Codec<>(json -> {
			N value = reader.apply(json);
			return value.compareTo(min) < 0 || value.compareTo(max) > 0 ? DataResult.error(value + " is not in " + min + ".." + max) : DataResult.success(value);
		}, JsonPrimitive::new);
	}

	/** Wrong JSON types give an error result too. */
	public DataResult<A> parse(JsonOps ops, JsonElement json) {
		// The ops argument is ignored; DataFixerUpper's parse reads input through the given ops.
		try {
			return decoder.apply(json);
		} catch (RuntimeException e) {
			return DataResult.error(e.toString());
		}
	}

	public DataResult<JsonElement> encodeStart(JsonOps ops, A value) {
		return DataResult.success(encoder.apply(value));
	}

	public MapCodec<A> fieldOf(String name) {
		return new MapCodec<>(name, this);
	}
}
