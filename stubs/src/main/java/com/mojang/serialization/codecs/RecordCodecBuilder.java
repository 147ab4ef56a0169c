// Stand-in for DataFixerUpper's RecordCodecBuilder: one field of a record O, and the map codec of a group of them.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Function4;
import com.mojang.datafixers.util.Function8;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * Only groups of 1, 2, 3, 4 or 8 fields can be built here, where DataFixerUpper's
 * RecordCodecBuilder.Instance has a group for every size from 1 to 16.
 */
public final class RecordCodecBuilder<O, F> {
	private final MapCodec<F> codec;
	private final Function<O, F> getter;

	public RecordCodecBuilder(MapCodec<F> codec, Function<O, F> getter) {
		this.codec = codec;
		this.getter = getter;
	}

	public static <O> MapCodec<O> mapCodec(Function<Instance<O>, MapCodec<O>> builder) {
		return builder.apply(new Instance<>());
	}

	public static <O> Codec<O> create(Function<Instance<O>, MapCodec<O>> builder) {
		return mapCodec(builder).codec();
	}

	private <T> DataResult<Map<String, T>> encode(O value, DynamicOps<T> ops, Map<String, T> map) {
		return codec.encode(getter.apply(value), ops, map);
	}

	public static final class Instance<O> {
		@SuppressWarnings("unchecked")
		public <A> Group<O, Function<A, O>> group(RecordCodecBuilder<O, A> a) {
			return new Group<>((f, v) -> f.apply((A) v[0]), a);
		}

		@SuppressWarnings("unchecked")
		public <A, B> Group<O, BiFunction<A, B, O>> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
			return new Group<>((f, v) -> f.apply((A) v[0], (B) v[1]), a, b);
		}

		@SuppressWarnings("unchecked")
		public <A, B, C> Group<O, Function3<A, B, C, O>> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) {
			return new Group<>((f, v) -> f.apply((A) v[0], (B) v[1], (C) v[2]), a, b, c);
		}

		@SuppressWarnings("unchecked")
		public <A, B, C, D> Group<O, Function4<A, B, C, D, O>> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d) {
			return new Group<>((f, v) -> f.apply((A) v[0], (B) v[1], (C) v[2], (D) v[3]), a, b, c, d);
		}

		@SuppressWarnings("unchecked")
		public <A, B, C, D, E, F, G, H> Group<O, Function8<A, B, C, D, E, F, G, H, O>> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d, RecordCodecBuilder<O, E> e, RecordCodecBuilder<O, F> f, RecordCodecBuilder<O, G> g, RecordCodecBuilder<O, H> h) {
			return new Group<>((fn, v) -> fn.apply((A) v[0], (B) v[1], (C) v[2], (D) v[3], (E) v[4], (F) v[5], (G) v[6], (H) v[7]), a, b, c, d, e, f, g, h);
		}
	}

	/**
	 * The fields of a record, decoded in order and handed to its constructor.
	 */
	public static final class Group<O, C> {
		private final BiFunction<C, Object[], O> invoker;
		private final List<RecordCodecBuilder<O, ?>> fields;

		@SafeVarargs
		private Group(BiFunction<C, Object[], O> invoker, RecordCodecBuilder<O, ?>... fields) {
			this.invoker = invoker;
			this.fields = List.of(fields);
		}

		public MapCodec<O> apply(Instance<O> instance, C constructor) {
			return new MapCodec<>() {
				public <T> DataResult<O> decode(DynamicOps<T> ops, Map<String, T> input) {
					DataResult<List<Object>> values = DataResult.success(new ArrayList<>());
					for (RecordCodecBuilder<O, ?> field : fields) {
						values = values.flatMap(list -> field.codec.decode(ops, input).map(value -> {
							list.add(value);
							return list;
						}));
					}
					return values.map(list -> invoker.apply(constructor, list.toArray()));
				}

				public <T> DataResult<Map<String, T>> encode(O value, DynamicOps<T> ops, Map<String, T> map) {
					DataResult<Map<String, T>> result = DataResult.success(map);
					for (RecordCodecBuilder<O, ?> field : fields) {
						result = result.flatMap(m -> field.encode(value, ops, m));
					}
					return result;
				}
			};
		}
	}
}
