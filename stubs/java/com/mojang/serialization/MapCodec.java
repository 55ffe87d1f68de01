// Stand-in for Mojang's DataFixerUpper: a codec of some fields of a JSON object.
package com.mojang.serialization;

import java.util.function.BiConsumer;
import java.util.function.Function;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public abstract class MapCodec<A> {
	/** Stand-in: reads the value from the object's fields. */
	public abstract A read(JsonObject object);

	/** Stand-in: writes the value into the object's fields. */
	public abstract void write(A value, JsonObject object);

	public static <A> MapCodec<A> of(Function<JsonObject, A> reader, BiConsumer<A, JsonObject> writer) {
		return new MapCodec<>() {
			public A read(JsonObject object) {
				return reader.apply(object);
			}

			public void write(A value, JsonObject object) {
				writer.accept(value, object);
			}
		};
	}

	public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
		return RecordCodecBuilder.of(getter, this);
	}

	public Codec<A> codec() {
		return Codec.of(json -> read(json.getAsJsonObject()), value -> {
			JsonObject object = new JsonObject();
			write(value, object);
			return object;
		});
	}
}
