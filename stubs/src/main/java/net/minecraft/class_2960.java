// Stand-in for Minecraft's ResourceLocation: a `namespace:path` id.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import io.netty.buffer.ByteBuf;

public record class_2960(String namespace, String path) {
	public static final Codec<class_2960> field_25139 = Codec.STRING.comapFlatMap(class_2960::read, class_2960::toString);
	public static final class_9139<ByteBuf, class_2960> field_48267 = class_9135.field_48554.method_56432(s -> read(s).getOrThrow(), class_2960::toString);

	public static class_2960 method_60655(String namespace, String path) {
		// Builds the id unchecked, while ResourceLocation.fromNamespaceAndPath throws on invalid
		// characters.
		return new class_2960(namespace, path);
	}

	public static class_2960 method_60656(String path) {
		return new class_2960("minecraft", path);
	}

	/**
	 * Reads `namespace:path`, or `path` in the minecraft namespace.
	 */
	public static DataResult<class_2960> read(String id) {
		int colon = id.indexOf(':');
		String namespace = colon < 0 ? "minecraft" : id.substring(0, colon);
		String path = id.substring(colon + 1);
		if (!namespace.matches("[a-z0-9_.-]+") || !path.matches("[a-z0-9_.\\-/]+")) {
			return DataResult.error("Non [a-z0-9_.-] character in id: " + id);
		}
		return DataResult.success(new class_2960(namespace, path));
	}

	@Override
	public String toString() {
		return namespace + ":" + path;
	}
}
