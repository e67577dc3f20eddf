// DataFixerUpper replacement.
package com.mojang.serialization;

import java.util.function.Function;

/**
 * Errors here carry no partial result, unlike DataFixerUpper's.
 */
public record DataResult<R>(R result, String error) {
	public static <R> DataResult<R> success(R result) {
		return new DataResult<>(result, null);
	}

	public static <R> DataResult<R> error(String message) {
		return new DataResult<>(null, message);
	}

	public <E extends Throwable> R getOrThrow(Function<String, E> exception) throws E {
		if (error != null) {
			throw exception.apply(error);
		}
		return result;
	}
}
