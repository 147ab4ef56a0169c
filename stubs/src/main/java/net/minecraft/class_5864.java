// Stand-in for Minecraft's FloatProviderType: the id and map codec of one kind of float provider.
package net.minecraft;

import com.mojang.serialization.MapCodec;

import java.util.stream.Stream;

public record class_5864(class_2960 id, MapCodec<? extends class_5863> codec) {
	public static final class_5864 field_29008 = new class_5864(class_2960.method_60656("constant"), class_5862.CODEC);
	public static final class_5864 field_29009 = new class_5864(class_2960.method_60656("uniform"), class_5866.CODEC);

	public static class_5864 get(class_2960 id) {
		return Stream.of(field_29008, field_29009).filter(type -> type.id.equals(id)).findFirst().orElse(null);
	}
}
