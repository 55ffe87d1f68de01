// Stand-in for Mojang's DataFixerUpper: turns values to and from data. The stand-in's only format is JSON
// (JsonOps), so each codec is a pair of functions on gson's JsonElement.
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.mojang.datafixers.util.Pair;

public interface Codec<A> {
	Codec<String> STRING = of(JsonElement::getAsString, JsonPrimitive::new);
	Codec<Integer> INT = of(JsonElement::getAsInt, JsonPrimitive::new);
	Codec<Double> DOUBLE = of(JsonElement::getAsDouble, JsonPrimitive::new);
	Codec<Boolean> BOOL = of(JsonElement::getAsBoolean, JsonPrimitive::new);

	/** Stand-in: reads a value from JSON; throws on bad input. */
	A read(JsonElement json);

	/** Stand-in: writes a value to JSON. */
	JsonElement write(A value);

	static <A> Codec<A> of(Function<JsonElement, A> reader, Function<A, JsonElement> writer) {
		return new Codec<>() {
			public A read(JsonElement json) {
				return reader.apply(json);
			}

			public JsonElement write(A value) {
				return writer.apply(value);
			}
		};
	}

	@SuppressWarnings("unchecked")
	default <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) {
		try {
			// The input is cast straight to a gson JsonElement and the ops only supply the empty
			// remainder, so any format but JSON fails and comes back as an error result, unlike
			// DataFixerUpper codecs, which read through the given ops.
			return DataResult.success(Pair.of(read((JsonElement) input), ops.empty()));
		} catch (RuntimeException e) {
			return DataResult.error(() -> "Failed to decode " + input + ": " + e.getMessage());
		}
	}

	default <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
		return decode(ops, input).map(Pair::getFirst);
	}

	@SuppressWarnings("unchecked")
	default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) {
		// The written JSON is cast to T unchecked, whatever ops are passed.
		return DataResult.success((T) write(input));
	}

	default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
		return of(json -> to.apply(read(json)), value -> write(from.apply(value)));
	}

	default Codec<List<A>> listOf() {
		return of(json -> {
			List<A> list = new ArrayList<>();
			json.getAsJsonArray().forEach(e -> list.add(read(e)));
			return list;
		}, list -> {
			JsonArray array = new JsonArray();
			list.forEach(v -> array.add(write(v)));
			return array;
		});
	}

	default MapCodec<A> fieldOf(String name) {
		return MapCodec.of(object -> {
			if (!object.has(name))
				throw new IllegalArgumentException("No key " + name + " in " + object);
			return read(object.get(name));
		}, (value, object) -> object.add(name, write(value)));
	}

	default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
		return MapCodec.of(object -> object.has(name) ? read(object.get(name)) : defaultValue, (value, object) -> object.add(name, write(value)));
	}

	default MapCodec<Optional<A>> optionalFieldOf(String name) {
		return MapCodec.of(object -> object.has(name) ? Optional.of(read(object.get(name))) : Optional.empty(), (value, object) -> value.ifPresent(v -> object.add(name, write(v))));
	}
}
