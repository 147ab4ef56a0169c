// Stand-in for Minecraft's FloatProvider: a bare number is a constant, else a map with its `type`.
package net.minecraft;

import com.mojang.datafixers.util.Either;
import com.mojang.serialization.Codec;

public interface class_5863 extends class_7373 {
	Codec<class_5863> field_29007 = Codec.either(Codec.FLOAT, class_2960.field_25139.xmap(class_5864::get, class_5864::id).<class_5863>dispatch("type", class_5863::method_33923, class_5864::codec)).xmap(
			either -> either.map(class_5862::method_33908, provider -> provider),
			provider -> provider.method_33923() == class_5864.field_29008 ? Either.left(provider.method_33915()) : Either.right(provider)
	);

	class_5864 method_33923();

	float method_33915();

	float method_33921();
}
