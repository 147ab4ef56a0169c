/*
 * Moves a particle around a circle by rewriting its velocity each tick. Horizontal velocity points
 * along the current angle, vertical velocity stays constant, and the angle then advances by speed.
 * All four parameters are sampled once at creation.
 */
package com.galsarel.compositle.client.particle.animation;

import com.galsarel.compositle.client.particle.CompositleParticle;
import com.galsarel.compositle.particle.animation.SpiralAnimationOptions;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_5819;

@Environment(EnvType.CLIENT)
public class SpiralAnimation extends Animation {
	private final double radius;
	private final double speed;
	private final double y;
	private double angle;

	protected SpiralAnimation(CompositleParticle particle, double radius, double speed, double y, double angle) {
		super(particle);
		this.radius = radius;
		this.speed = speed;
		this.y = y;
		this.angle = angle;
	}

	public static Animation create(CompositleParticle particle, SpiralAnimationOptions options, class_5819 random) {
		return new SpiralAnimation(
				particle,
				options.radius().method_33920(random),
				(options.speed().method_33920(random) / Math.PI) * 2,
				options.y().method_33920(random),
				Math.toRadians(options.angle().method_33920(random))
		);
	}

	@Override
	public void tick() {
		// The horizontal speed is radius times speed; for example, radius 2 and speed 0.5 give 1
		// unit per tick along (cos, sin) of the angle. Gravity and drag still act on it after this
		// tick.
		particle.setVelocityX(radius * Math.cos(angle) * speed);
		particle.setVelocityY(y);
		particle.setVelocityZ(radius * Math.sin(angle) * speed);
		angle += speed;
	}

}
