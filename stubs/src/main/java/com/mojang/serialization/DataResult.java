// Stand-in for DataFixerUpper's DataResult: a value, or the message of what went wrong.
package com.mojang.serialization;

import java.util.function.Function;
import java.util.function.Supplier;

public final class DataResult<R> {
	private final R result;
	private final String error;

	private DataResult(R result, String error) {
		this.result = result;
		this.error = error;
	}

	public static <R> DataResult<R> success(R result) {
		return new DataResult<>(result, null);
	}

	public static <R> DataResult<R> error(String message) {
		return new DataResult<>(null, message);
	}

	public static <R> DataResult<R> error(Supplier<String> message) {
		// The supplier is called at once here; DataFixerUpper keeps it and builds the message only
		// when asked.
		return error(message.get());
	}

	public boolean isError() {
		return error != null;
	}

	public <T> DataResult<T> map(Function<? super R, ? extends T> function) {
		return isError() ? error(error) : success(function.apply(result));
	}

	public <T> DataResult<T> flatMap(Function<? super R, ? extends DataResult<T>> function) {
		return isError() ? error(error) : function.apply(result);
	}

	public R getOrThrow() {
		if (isError()) {
			throw new IllegalStateException(error);
		}
		return result;
	}
}
