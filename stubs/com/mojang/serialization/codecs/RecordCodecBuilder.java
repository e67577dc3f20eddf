// DataFixerUpper replacement.
package com.mojang.serialization.codecs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.MapCodec;
import java.util.List;
import java.util.function.Function;

public record RecordCodecBuilder<O, F>(MapCodec<F> field, Function<O, F> getter) {
	public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
		return builder.apply(new Instance<>());
	}

	private JsonElement encode(O value) {
		return field.codec().encoder().apply(getter.apply(value));
	}

	public static final class Instance<O> {
		/**
		 * Only six-field groups exist here; DataFixerUpper's group takes one to sixteen fields.
		 */
		public <A, B, C, D, E, G> P6<O, A, B, C, D, E, G> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c,
				RecordCodecBuilder<O, D> d, RecordCodecBuilder<O, E> e, RecordCodecBuilder<O, G> g) {
			return new P6<>(List.of(a, b, c, d, e, g));
		}
	}

	public interface Function6<A, B, C, D, E, G, R> {
		R apply(A a, B b, C c, D d, E e, G g);
	}

	public record P6<O, A, B, C, D, E, G>(List<RecordCodecBuilder<O, ?>> fields) {
		@SuppressWarnings("unchecked")
		public Codec<O> apply(Instance<O> instance, Function6<A, B, C, D, E, G, O> constructor) {
			return new Codec<>(json -> {
				Object[] values = new Object[6];
				for (int i = 0; i < 6; i++) {
					MapCodec<?> field = fields.get(i).field;
					JsonElement value = json.getAsJsonObject().get(field.name());
					DataResult<?> result = value == null ? DataResult.error("missing") : field.codec().parse(JsonOps.INSTANCE, value);
					if (result.error() != null) {
						return DataResult.error(field.name() + ": " + result.error());
					}
					values[i] = result.result();
				}
				return DataResult.success(constructor.apply((A) values[0], (B) values[1], (C) values[2], (D) values[3], (E) values[4], (G) values[5]));
			}, value -> {
				JsonObject json = new JsonObject();
				fields.forEach(field -> json.add(field.field.name(), field.encode(value)));
				return json;
			});
		}
	}
}
