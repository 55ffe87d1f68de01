// Stand-in for Mojang's DataFixerUpper: builds a codec of a record from codecs of its fields.
package com.mojang.serialization.codecs;

import java.util.function.BiFunction;
import java.util.function.Function;

import com.google.gson.JsonObject;
import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.kinds.Applicative;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

public final class RecordCodecBuilder<O, F> implements App<RecordCodecBuilder.Mu<O>, F> {
	private final Function<O, F> getter;
	private final MapCodec<F> codec;

	private RecordCodecBuilder(Function<O, F> getter, MapCodec<F> codec) {
		this.getter = getter;
		this.codec = codec;
	}

	public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) {
		return new RecordCodecBuilder<>(getter, codec);
	}

	private static <O, F> RecordCodecBuilder<O, F> unbox(App<Mu<O>, F> box) {
		return (RecordCodecBuilder<O, F>) box;
	}

	public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) {
		return unbox(builder.apply(new Instance<>())).codec;
	}

	public static <O> Codec<O> create(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) {
		return mapCodec(builder).codec();
	}

	public static final class Mu<O> {
	}

	public static final class Instance<O> implements Applicative<Mu<O>, Instance.Mu<O>> {
		public <T1, T2> P2<O, T1, T2> group(App<RecordCodecBuilder.Mu<O>, T1> t1, App<RecordCodecBuilder.Mu<O>, T2> t2) {
			return new P2<>(unbox(t1), unbox(t2));
		}

		public static final class Mu<O> {
		}
	}

	public static final class P2<O, T1, T2> {
		private final RecordCodecBuilder<O, T1> t1;
		private final RecordCodecBuilder<O, T2> t2;

		P2(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2) {
			this.t1 = t1;
			this.t2 = t2;
		}

		public <R> App<RecordCodecBuilder.Mu<O>, R> apply(Instance<O> instance, BiFunction<T1, T2, R> function) {
			// Each field reads the same JSON object and the first missing or bad field throws, so
			// decode reports just that one error, where DataFixerUpper combines the errors of
			// every field.
			return new RecordCodecBuilder<O, R>(null, MapCodec.of((JsonObject object) -> function.apply(t1.codec.read(object), t2.codec.read(object)), (value, object) -> {
				@SuppressWarnings("unchecked")
				O record = (O) value;
				t1.codec.write(t1.getter.apply(record), object);
				t2.codec.write(t2.getter.apply(record), object);
			}));
		}
	}
}
