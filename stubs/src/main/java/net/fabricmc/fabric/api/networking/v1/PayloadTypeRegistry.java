// Stand-in for Fabric API's PayloadTypeRegistry: the codec of each payload type by its id.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class PayloadTypeRegistry<B extends ByteBuf> {
	private static final PayloadTypeRegistry<class_9129> PLAY_S2C = new PayloadTypeRegistry<>();
	private final Map<class_2960, class_9139<? super B, ? extends class_8710>> codecs = new HashMap<>();

	public static PayloadTypeRegistry<class_9129> playS2C() {
		return PLAY_S2C;
	}

	public <T extends class_8710> void register(class_8710.class_9154<T> type, class_9139<? super B, T> codec) {
		codecs.put(type.comp_2242(), codec);
	}

	/**
	 * Reads a payload as it arrives: its type id, then the bytes of the codec registered for that id.
	 */
	public class_8710 decode(B buf) {
		return codecs.get(class_2960.field_48267.decode(buf)).decode(buf);
	}
}
