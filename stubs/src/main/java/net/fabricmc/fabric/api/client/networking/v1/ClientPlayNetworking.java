// Stand-in for Fabric API's ClientPlayNetworking: the receiver of each payload type by its id.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_746;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
	private static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

	private ClientPlayNetworking() {
	}

	public static <T extends class_8710> void registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
		RECEIVERS.put(type.comp_2242(), handler);
	}

	/**
	 * Hands a payload that arrived to the receiver registered for its type.
	 */
	@SuppressWarnings("unchecked")
	public static <T extends class_8710> void receive(T payload, class_746 player) {
		((PlayPayloadHandler<T>) RECEIVERS.get(payload.method_56479().comp_2242())).receive(payload, new Context(player));
	}

	@FunctionalInterface
	public interface PlayPayloadHandler<T extends class_8710> {
		void receive(T payload, Context context);
	}

	public record Context(class_746 player) {
	}
}
