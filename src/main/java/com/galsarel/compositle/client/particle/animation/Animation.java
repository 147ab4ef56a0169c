/*
 * Base for per-particle animations. It holds the particle it drives, and its tick, empty by
 * default, is called once per living tick before gravity and the move.
 */
package com.galsarel.compositle.client.particle.animation;

import com.galsarel.compositle.client.particle.CompositleParticle;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public abstract class Animation {
	protected final CompositleParticle particle;

	protected Animation(CompositleParticle particle) {
		this.particle = particle;
	}

	public void tick() {}
}
