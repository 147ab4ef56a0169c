// Stand-in for DataFixerUpper's Codec: decodes A from, and encodes it to, any DynamicOps format.
package com.mojang.serialization;

import com.mojang.datafixers.util.Either;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public interface Codec<A> {
	<T> DataResult<A> parse(DynamicOps<T> ops, T input);

	<T> DataResult<T> encodeStart(DynamicOps<T> ops, A value);

	Codec<Integer> INT = number(Number::intValue);
	Codec<Float> FLOAT = number(Number::floatValue);
	Codec<Byte> BYTE = number(Number::byteValue);
	/**
	 * Booleans pass through the byte codec here, so they encode as the numbers 1 and 0 in any
	 * format, while DataFixerUpper's BOOL uses the format's own boolean values.
	 */
	Codec<Boolean> BOOL = BYTE.xmap(b -> b != 0, b -> (byte) (b ? 1 : 0));
	Codec<String> STRING = new Codec<>() {
		public <T> DataResult<String> parse(DynamicOps<T> ops, T input) {
			return ops.getStringValue(input);
		}

		public <T> DataResult<T> encodeStart(DynamicOps<T> ops, String value) {
			return DataResult.success(ops.createString(value));
		}
	};

	private static <N extends Number> Codec<N> number(Function<Number, N> read) {
		return new Codec<>() {
			public <T> DataResult<N> parse(DynamicOps<T> ops, T input) {
				return ops.getNumberValue(input).map(read);
			}

			public <T> DataResult<T> encodeStart(DynamicOps<T> ops, N value) {
				return DataResult.success(ops.createNumeric(value));
			}
		};
	}

	default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<S>> to, Function<? super S, ? extends A> from) {
		Codec<A> self = this;
		return new Codec<>() {
			public <T> DataResult<S> parse(DynamicOps<T> ops, T input) {
				return self.parse(ops, input).flatMap(to);
			}

			public <T> DataResult<T> encodeStart(DynamicOps<T> ops, S value) {
				return self.encodeStart(ops, from.apply(value));
			}
		};
	}

	default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
		return comapFlatMap(a -> DataResult.success(to.apply(a)), from);
	}

	/**
	 * A required key: absent, or present with a value that does not decode, is an error.
	 */
	default MapCodec<A> fieldOf(String name) {
		return optionalFieldOf(name).flatXmap(o -> o.map(DataResult::success).orElseGet(() -> DataResult.error("No key " + name)), a -> DataResult.success(Optional.of(a)));
	}

	/**
	 * An absent key is empty; a present key whose value does not decode is an error.
	 */
	default MapCodec<Optional<A>> optionalFieldOf(String name) {
		Codec<A> self = this;
		return new MapCodec<>() {
			public <T> DataResult<Optional<A>> decode(DynamicOps<T> ops, Map<String, T> input) {
				T value = input.get(name);
				return value == null ? DataResult.success(Optional.empty()) : self.parse(ops, value).map(Optional::of);
			}

			public <T> DataResult<Map<String, T>> encode(Optional<A> value, DynamicOps<T> ops, Map<String, T> map) {
				return value.map(a -> self.encodeStart(ops, a).map(t -> {
					map.put(name, t);
					return map;
				})).orElseGet(() -> DataResult.success(map));
			}
		};
	}

	/**
	 * An absent key gives the default, and the default is left out when encoding.
	 */
	default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
		return optionalFieldOf(name).xmap(o -> o.orElse(defaultValue), a -> Objects.equals(a, defaultValue) ? Optional.empty() : Optional.of(a));
	}

	/**
	 * Reads this codec's value from the map's key, then the rest of the map with the map codec that
	 * value names; encoding writes both into one map.
	 */
	@SuppressWarnings("unchecked")
	default <E> Codec<E> dispatch(String key, Function<? super E, ? extends A> type, Function<? super A, ? extends MapCodec<? extends E>> codec) {
		Codec<A> self = this;
		return new MapCodec<E>() {
			public <T> DataResult<E> decode(DynamicOps<T> ops, Map<String, T> input) {
				T typeValue = input.get(key);
				if (typeValue == null) {
					return DataResult.error("No key " + key);
				}
				return self.parse(ops, typeValue).flatMap(a -> codec.apply(a).decode(ops, input).map(e -> (E) e));
			}

			public <T> DataResult<Map<String, T>> encode(E value, DynamicOps<T> ops, Map<String, T> map) {
				A a = type.apply(value);
				return self.encodeStart(ops, a).flatMap(t -> {
					map.put(key, t);
					return ((MapCodec<E>) codec.apply(a)).encode(value, ops, map);
				});
			}
		}.codec();
	}

	/**
	 * The first codec that decodes wins.
	 */
	static <F, S> Codec<Either<F, S>> either(Codec<F> first, Codec<S> second) {
		return new Codec<>() {
			public <T> DataResult<Either<F, S>> parse(DynamicOps<T> ops, T input) {
				DataResult<Either<F, S>> result = first.parse(ops, input).map(Either::left);
				// When both codecs fail, only the second one's error is returned here;
				// DataFixerUpper's either reports both messages.
				return result.isError() ? second.parse(ops, input).map(Either::right) : result;
			}

			public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Either<F, S> value) {
				return value.map(f -> first.encodeStart(ops, f), s -> second.encodeStart(ops, s));
			}
		};
	}

	static <E> Codec<List<E>> list(Codec<E> element, int min, int max) {
		return new Codec<>() {
			public <T> DataResult<List<E>> parse(DynamicOps<T> ops, T input) {
				return ops.getList(input).flatMap(values -> {
					if (values.size() < min || values.size() > max) {
						return DataResult.error("List size " + values.size() + " is outside " + min + " to " + max);
					}
					DataResult<List<E>> result = DataResult.success(new ArrayList<>());
					for (T value : values) {
						result = result.flatMap(list -> element.parse(ops, value).map(e -> {
							list.add(e);
							return list;
						}));
					}
					return result;
				});
			}

			public <T> DataResult<T> encodeStart(DynamicOps<T> ops, List<E> value) {
				DataResult<List<T>> result = DataResult.success(new ArrayList<>());
				for (E e : value) {
					result = result.flatMap(list -> element.encodeStart(ops, e).map(t -> {
						list.add(t);
						return list;
					}));
				}
				return result.map(ops::createList);
			}
		};
	}

	/**
	 * Both halves are read from the same input, and their encoded maps are merged into one.
	 */
	static <F, S> Codec<Pair<F, S>> pair(Codec<F> first, Codec<S> second) {
		return new Codec<>() {
			public <T> DataResult<Pair<F, S>> parse(DynamicOps<T> ops, T input) {
				return first.parse(ops, input).flatMap(f -> second.parse(ops, input).map(s -> Pair.of(f, s)));
			}

			public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Pair<F, S> value) {
				return first.encodeStart(ops, value.getFirst()).flatMap(ops::getMap).flatMap(f -> second.encodeStart(ops, value.getSecond()).flatMap(ops::getMap).map(s -> {
					Map<String, T> merged = new LinkedHashMap<>(f);
					merged.putAll(s);
					return ops.createMap(merged);
				}));
			}
		};
	}
}
