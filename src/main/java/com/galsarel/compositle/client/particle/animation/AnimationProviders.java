/*
 * Maps each animation type to the factory that builds its client animation, with the spiral and
 * directional factories added when the class loads. create looks up the factory by the options'
 * own type and passes it the particle, options and random source.
 */
package com.galsarel.compositle.client.particle.animation;

import com.galsarel.compositle.client.particle.CompositleParticle;
import com.galsarel.compositle.particle.animation.AnimationOptions;
import com.galsarel.compositle.particle.animation.AnimationType;
import com.galsarel.compositle.particle.animation.AnimationTypes;

import java.util.IdentityHashMap;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_5819;

@Environment(EnvType.CLIENT)
public class AnimationProviders {
	/**
	 * Keys are compared by identity, so only the exact registered type instance matches.
	 * Registering a type again replaces its factory.
	 */
	private static final Map<AnimationType<?>, AnimationProvider<?>> MAP = new IdentityHashMap<>();

	static {
		register(AnimationTypes.SPIRAL, SpiralAnimation::create);
		register(AnimationTypes.DIRECTIONAL, DirectionalAnimation::create);
	}

	private AnimationProviders() {}

	public static <T extends AnimationOptions> void register(AnimationType<T> type, AnimationProvider<T> provider) {
		MAP.put(type, provider);
	}

	@SuppressWarnings("unchecked")
	public static <T extends AnimationOptions> Animation create(CompositleParticle particle, T options, class_5819 random) {
		// The unchecked cast holds because register pairs each type with a provider of the same
		// options class. An unregistered type gives null, and the next line then throws
		// NullPointerException.
		var provider = (AnimationProvider<T>) MAP.get(options.getType());
		return provider.create(particle, options, random);
	}
}
