/*
 * Sets a particle's velocity on each axis the options give, sampling each value once at creation.
 * A non-continuous axis is set once and then left to gravity and drag. A continuous axis is reset
 * to the same value at the start of every tick.
 */
package com.galsarel.compositle.client.particle.animation;

import com.galsarel.compositle.client.particle.CompositleParticle;
import com.galsarel.compositle.particle.animation.DirectionalAnimationOptions;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_5819;

@Environment(EnvType.CLIENT)
public class DirectionalAnimation extends Animation {
	/**
	 * Holds one setter per continuous axis, replayed in order every tick.
	 */
	private final Runnable[] ticked;

	protected DirectionalAnimation(CompositleParticle particle, Runnable[] ticked) {
		super(particle);
		this.ticked = ticked;
	}

	@Override
	public void tick() {
		for (Runnable runnable : ticked) {
			runnable.run();
		}
	}

	public static DirectionalAnimation create(CompositleParticle particle, DirectionalAnimationOptions options, class_5819 random) {
		List<Runnable> ticked = new ArrayList<>(3);

		options.x().ifPresent(x -> {
			float velocityX = x.value().method_33920(random);
			// For example, a continuous y of 0.1 puts vertical velocity back to 0.1 each tick
			// before gravity, so the particle never builds up a fall.
			if (x.continuous()) {
				ticked.add(() -> {
					particle.setVelocityX(velocityX);
				});
			} else {
				particle.setVelocityX(velocityX);
			}
		});

		options.y().ifPresent(y -> {
			float velocityY = y.value().method_33920(random);
			if (y.continuous()) {
				ticked.add(() -> {
					particle.setVelocityY(velocityY);
				});
			} else {
				particle.setVelocityY(velocityY);
			}
		});

		options.z().ifPresent(z -> {
			float velocityZ = z.value().method_33920(random);
			if (z.continuous()) {
				ticked.add(() -> {
					particle.setVelocityZ(velocityZ);
				});
			} else {
				particle.setVelocityZ(velocityZ);
			}
		});

		// The array holds only continuous axes, so with none of them tick does nothing.
		return new DirectionalAnimation(particle, ticked.toArray(Runnable[]::new));
	}
}
