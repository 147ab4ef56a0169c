// Stand-in for Fabric API's FabricParticleTypes.
package net.fabricmc.fabric.api.particle.v1;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class FabricParticleTypes {
	private FabricParticleTypes() {
	}

	/**
	 * A particle type whose options are read through these codecs.
	 */
	public static <T extends class_2394> class_2396<T> complex(MapCodec<T> codec, class_9139<class_9129, T> streamCodec) {
		return new class_2396<>(codec, streamCodec);
	}
}
