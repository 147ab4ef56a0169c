// Stand-in for Minecraft's IntProviderType: the id and map codec of one kind of int provider.
package net.minecraft;

import com.mojang.serialization.MapCodec;

import java.util.stream.Stream;

public record class_6018(class_2960 id, MapCodec<? extends class_6017> codec) {
	public static final class_6018 field_29947 = new class_6018(class_2960.method_60656("constant"), class_6017.Constant.CODEC);
	public static final class_6018 field_29948 = new class_6018(class_2960.method_60656("uniform"), class_6019.CODEC);

	public static class_6018 get(class_2960 id) {
		return Stream.of(field_29947, field_29948).filter(type -> type.id.equals(id)).findFirst().orElse(null);
	}
}
