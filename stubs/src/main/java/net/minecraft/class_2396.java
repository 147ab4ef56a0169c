// Stand-in for Minecraft's ParticleType: the codecs that read its options as data and over the network.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_2396<T extends class_2394> {
	private final MapCodec<T> codec;
	private final class_9139<class_9129, T> streamCodec;

	public class_2396(MapCodec<T> codec, class_9139<class_9129, T> streamCodec) {
		this.codec = codec;
		this.streamCodec = streamCodec;
	}

	public MapCodec<T> method_29138() {
		return codec;
	}

	public class_9139<class_9129, T> method_56179() {
		return streamCodec;
	}
}
