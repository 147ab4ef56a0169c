/*
 * Builds an Animation for one particle from options of type T, using the random source to sample
 * values. AnimationProviders finds one by the options' type.
 */
package com.galsarel.compositle.client.particle.animation;

import com.galsarel.compositle.client.particle.CompositleParticle;
import com.galsarel.compositle.particle.animation.AnimationOptions;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_5819;

@Environment(EnvType.CLIENT)
public interface AnimationProvider<T extends AnimationOptions> {
	Animation create(CompositleParticle particle, T options, class_5819 random);
}
