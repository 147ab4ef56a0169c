/*
 * Registers the mod's one particle type, whose options use one codec for data and a stream codec
 * for the network. It also registers the server-to-client payload that carries particle requests
 * as text.
 */
package com.galsarel.compositle;

import com.galsarel.compositle.network.payload.ParticlePayload;
import com.galsarel.compositle.particle.CompositleParticleOptions;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.minecraft.class_2378;
import net.minecraft.class_2396;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class Compositle implements ModInitializer {
	public static final String MOD_ID = "compositle";

	/**
	 * Built while the class initialises, so the type exists before onInitialize runs; its id comes
	 * from id("particle").
	 */
	public static final class_2396<CompositleParticleOptions> COMPOSITLE_PARTICLE = class_2378.method_10230(
			class_7923.field_41180,
			id("particle"),
			FabricParticleTypes.complex(CompositleParticleOptions.CODEC, CompositleParticleOptions.STREAM_CODEC)
	);

	@Override
	public void onInitialize() {
		PayloadTypeRegistry.playS2C().register(ParticlePayload.TYPE, ParticlePayload.CODEC);
	}

	/**
	 * Builds an id in the mod's namespace; for example, id("particle") gives compositle:particle.
	 */
	public static class_2960 id(String path) {
		return class_2960.method_60655(MOD_ID, path);
	}
}
