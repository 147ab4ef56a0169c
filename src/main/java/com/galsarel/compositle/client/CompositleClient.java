/*
 * Wires up the client side: the particle type gets its factory, and each particle payload from the
 * server becomes particles in the player's world. The payload text is parsed as an NBT compound,
 * decoded by the options codec, and spawned count times at one position with zero speed. Any
 * exception along that chain is logged rather than thrown out of the receiver.
 */
package com.galsarel.compositle.client;

import com.galsarel.compositle.Compositle;
import com.galsarel.compositle.client.particle.CompositleParticle;
import com.galsarel.compositle.network.payload.ParticlePayload;
import com.galsarel.compositle.particle.CompositleParticleOptions;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.minecraft.class_2487;
import net.minecraft.class_2509;
import net.minecraft.class_2520;
import net.minecraft.class_2522;
import net.minecraft.class_6903;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Environment(EnvType.CLIENT)
public class CompositleClient implements ClientModInitializer {
	public static final Logger LOGGER = LoggerFactory.getLogger("CompositleClient");

	@Override
	public void onInitializeClient() {
		ParticleFactoryRegistry.getInstance().register(
				Compositle.COMPOSITLE_PARTICLE,
				new CompositleParticle.Provider()
		);

		ClientPlayNetworking.registerGlobalReceiver(
				ParticlePayload.TYPE,
				(payload, context) -> {
					try {
						// Decoding goes through ops tied to the player's registry access, so
						// registry references inside the options can resolve.
						class_6903<class_2520> ops = class_6903.method_46632(class_2509.field_11560, context.player().method_56673());
						class_2487 tag = class_2522.method_10718(payload.string());
						// getOrThrow turns a decode error into an exception, which the catch below
						// logs.
						CompositleParticleOptions options = CompositleParticleOptions.CODEC.compressedDecode(ops, tag).getOrThrow();
						// A count of zero or less spawns nothing; each copy is a separate particle
						// with its own sampled values.
						for (int i = 0; i < payload.count(); i++) {
							context.player().method_37908().method_17452(
									options,
									true,
									payload.pos().field_1352,
									payload.pos().field_1351,
									payload.pos().field_1350,
									0.0,
									0.0,
									0.0
							);
						}
					} catch (Exception e) {
						LOGGER.error("Failed to display compositle particle:", e);
					}
				}
		);
	}
}
