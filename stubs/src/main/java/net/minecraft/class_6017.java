// Stand-in for Minecraft's IntProvider: a bare int is a constant, else a map with its `type`.
package net.minecraft;

import com.mojang.datafixers.util.Either;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

public interface class_6017 {
	/**
	 * This stub knows only the constant and uniform types, while Minecraft's registry also holds
	 * others, such as clamped and weighted_list.
	 */
	Codec<class_6017> field_29946 = Codec.either(Codec.INT, class_2960.field_25139.xmap(class_6018::get, class_6018::id).<class_6017>dispatch("type", class_6017::method_35012, class_6018::codec)).xmap(
			either -> either.map(Constant::new, provider -> provider),
			provider -> provider.method_35012() == class_6018.field_29947 ? Either.left(provider.method_35009()) : Either.right(provider)
	);

	int method_35008(class_5819 random);

	class_6018 method_35012();

	int method_35009();

	int method_35011();

	/**
	 * Minecraft's ConstantInt.
	 */
	record Constant(int value) implements class_6017 {
		public static final MapCodec<Constant> CODEC = Codec.INT.fieldOf("value").xmap(Constant::new, Constant::value);

		public int method_35008(class_5819 random) {
			return value;
		}

		public class_6018 method_35012() {
			return class_6018.field_29947;
		}

		public int method_35009() {
			return value;
		}

		public int method_35011() {
			return value;
		}
	}
}
