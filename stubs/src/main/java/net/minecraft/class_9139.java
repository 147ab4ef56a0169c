// Stand-in for Minecraft's StreamCodec: reads V from, and writes it to, a buffer B.
package net.minecraft;

import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Function4;
import com.mojang.datafixers.util.Function8;

import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * Beyond decode, encode and of, this holds only a mapping, a cast and composites of two, three,
 * four and eight fields. Minecraft's StreamCodec has more, such as other composite arities and
 * dispatch. It also extends StreamDecoder and StreamEncoder, which this does not.
 */
public interface class_9139<B, V> {
	V decode(B buf);

	void encode(B buf, V value);

	/**
	 * This takes the decoder first, while Minecraft's StreamCodec.of takes the encoder first.
	 */
	static <B, V> class_9139<B, V> of(Function<B, V> decoder, BiConsumer<B, V> encoder) {
		return new class_9139<>() {
			public V decode(B buf) {
				return decoder.apply(buf);
			}

			public void encode(B buf, V value) {
				encoder.accept(buf, value);
			}
		};
	}

	default <O> class_9139<B, O> method_56432(Function<? super V, ? extends O> to, Function<? super O, ? extends V> from) {
		return of(buf -> to.apply(decode(buf)), (buf, value) -> encode(buf, from.apply(value)));
	}

	@SuppressWarnings("unchecked")
	default <S extends B> class_9139<S, V> method_56430() {
		return (class_9139<S, V>) this;
	}

	/**
	 * The fields in order, each through its own codec; decoding hands them to the constructor.
	 */
	@SuppressWarnings("unchecked")
	private static <B, C> class_9139<B, C> composite(Function<Object[], C> constructor, Object... codecsAndGetters) {
		return of(buf -> {
			Object[] values = new Object[codecsAndGetters.length / 2];
			for (int i = 0; i < values.length; i++) {
				values[i] = ((class_9139<B, ?>) codecsAndGetters[2 * i]).decode(buf);
			}
			return constructor.apply(values);
		}, (buf, value) -> {
			for (int i = 0; i < codecsAndGetters.length; i += 2) {
				((class_9139<B, Object>) codecsAndGetters[i]).encode(buf, ((Function<C, ?>) codecsAndGetters[i + 1]).apply(value));
			}
		});
	}

	@SuppressWarnings("unchecked")
	static <B, C, T1, T2> class_9139<B, C> method_56435(class_9139<? super B, T1> c1, Function<C, T1> g1, class_9139<? super B, T2> c2, Function<C, T2> g2, BiFunction<T1, T2, C> constructor) {
		return composite(v -> constructor.apply((T1) v[0], (T2) v[1]), c1, g1, c2, g2);
	}

	@SuppressWarnings("unchecked")
	static <B, C, T1, T2, T3> class_9139<B, C> method_56436(class_9139<? super B, T1> c1, Function<C, T1> g1, class_9139<? super B, T2> c2, Function<C, T2> g2, class_9139<? super B, T3> c3, Function<C, T3> g3, Function3<T1, T2, T3, C> constructor) {
		return composite(v -> constructor.apply((T1) v[0], (T2) v[1], (T3) v[2]), c1, g1, c2, g2, c3, g3);
	}

	@SuppressWarnings("unchecked")
	static <B, C, T1, T2, T3, T4> class_9139<B, C> method_56905(class_9139<? super B, T1> c1, Function<C, T1> g1, class_9139<? super B, T2> c2, Function<C, T2> g2, class_9139<? super B, T3> c3, Function<C, T3> g3, class_9139<? super B, T4> c4, Function<C, T4> g4, Function4<T1, T2, T3, T4, C> constructor) {
		return composite(v -> constructor.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3]), c1, g1, c2, g2, c3, g3, c4, g4);
	}

	@SuppressWarnings("unchecked")
	static <B, C, T1, T2, T3, T4, T5, T6, T7, T8> class_9139<B, C> method_65036(class_9139<? super B, T1> c1, Function<C, T1> g1, class_9139<? super B, T2> c2, Function<C, T2> g2, class_9139<? super B, T3> c3, Function<C, T3> g3, class_9139<? super B, T4> c4, Function<C, T4> g4, class_9139<? super B, T5> c5, Function<C, T5> g5, class_9139<? super B, T6> c6, Function<C, T6> g6, class_9139<? super B, T7> c7, Function<C, T7> g7, class_9139<? super B, T8> c8, Function<C, T8> g8, Function8<T1, T2, T3, T4, T5, T6, T7, T8, C> constructor) {
		return composite(v -> constructor.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5], (T7) v[6], (T8) v[7]), c1, g1, c2, g2, c3, g3, c4, g4, c5, g5, c6, g6, c7, g7, c8, g8);
	}
}
