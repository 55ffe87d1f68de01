// Stand-in for Mojang's DataFixerUpper: a result or an error message.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Consumer;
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

	public static <R> DataResult<R> error(Supplier<String> message) {
		// The message is built at once here, while DataFixerUpper keeps the supplier and builds
		// the message only when it is asked for.
		return new DataResult<>(null, message.get());
	}

	public Optional<R> result() {
		return Optional.ofNullable(error == null ? result : null);
	}

	public Optional<String> error() {
		return Optional.ofNullable(error);
	}

	public boolean isSuccess() {
		return error == null;
	}

	public <T> DataResult<T> map(Function<? super R, ? extends T> function) {
		return error == null ? success(function.apply(result)) : new DataResult<>(null, error);
	}

	public R getOrThrow() {
		if (error != null)
			throw new IllegalStateException(error);
		return result;
	}

	public Optional<R> resultOrPartial(Consumer<String> onError) {
		if (error != null)
			onError.accept(error);
		return result();
	}
}
