/*
 * A sprite particle whose look comes from a pluggable display and whose motion comes from a
 * pluggable animation. Both are built from the options in the constructor. The Provider then
 * applies sampled scale, lifetime, drag and gravity, plus color and emissive. Each tick, the
 * particle runs the animation, then gravity and the move, then the display tick, then drag.
 * Rendering lets the display update before the inherited draw.
 */
package com.galsarel.compositle.client.particle;

import com.galsarel.compositle.client.particle.animation.Animation;
import com.galsarel.compositle.client.particle.animation.AnimationProviders;
import com.galsarel.compositle.client.particle.sprite.SpriteDisplay;
import com.galsarel.compositle.client.particle.sprite.SpriteDisplayProviders;
import com.galsarel.compositle.particle.CompositleParticleOptions;
import com.galsarel.compositle.particle.animation.AnimationOptions;
import com.galsarel.compositle.particle.sprite.SpriteDisplayOptions;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_3999;
import net.minecraft.class_4003;
import net.minecraft.class_4184;
import net.minecraft.class_4588;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;
import net.minecraft.class_9848;

import org.jetbrains.annotations.Nullable;

@Environment(EnvType.CLIENT)
public class CompositleParticle extends class_4003 {
	private final SpriteDisplay display;
	private final Animation animation;

	private boolean emissive = false;

	/**
	 * The display is built and given the particle before the animation is created, and both exist
	 * before the Provider sets any other value.
	 */
	public CompositleParticle(class_638 clientLevel, double x, double y, double z, SpriteDisplayOptions display, AnimationOptions animation) {
		super(clientLevel, x, y, z);

		this.display = SpriteDisplayProviders.create(display);
		this.display.init(this);

		this.animation = AnimationProviders.create(this, animation, clientLevel.method_8409());

	}

	/**
	 * Each channel of the packed color is divided by 255 to give 0..1; a channel of 128 becomes
	 * about 0.502.
	 */
	public void setColor(int color) {
		this.field_3861 = class_9848.method_61327(color) / 255.0F;
		this.field_3842 = class_9848.method_61329(color) / 255.0F;
		this.field_3859 = class_9848.method_61331(color) / 255.0F;
		this.field_3841 = class_9848.method_61320(color) / 255.0F;
	}

	public void setEmissive(boolean emissive) {
		this.emissive = emissive;
	}

	/**
	 * Stores the factor that velocity is multiplied by each tick. Drag 0.1 keeps 90% per tick, and
	 * drag 0 keeps all of it.
	 */
	public void setDrag(float drag) {
		this.field_28786 = 1.0F - drag;
	}

	public void setGravity(float gravity) {
		this.field_3844 = gravity;
	}

	@Override
	public class_3999 method_18122() {
		return display.getRenderType();
	}

	/**
	 * A non-emissive particle uses the inherited light lookup.
	 */
	@Override
	protected int method_3068(float tickDelta) {
		// 15728880 is full brightness
		return emissive ? 15728880 : super.method_3068(tickDelta);
	}

	public int getAge() {
		return this.field_3866;
	}

	@Override
	public void method_3070() {
		// The current position is copied to the previous one before moving, so rendering can
		// interpolate between the two.
		this.field_3858 = this.field_3874;
		this.field_3838 = this.field_3854;
		this.field_3856 = this.field_3871;
		// The comparison uses the age before the increment. With lifetime 20, the animation runs
		// on ages 0 to 19, and the 21st call removes the particle.
		if (this.field_3866++ >= this.field_3847) {
			this.method_3085();
		}
		else {
			// The animation sets velocity first, so any velocity it writes still receives this
			// tick's gravity, move and drag.
			animation.tick();

			// Each unit of gravity lowers vertical velocity by 0.04 per tick; gravity 2 takes away
			// 0.08.
			this.field_3869 -= 0.04 * this.field_3844;
			this.method_3069(this.field_3852, this.field_3869, this.field_3850);

			display.tick(this);

			// Drag applies after the move, so it only shortens the next tick's step.
			this.field_3852 *= this.field_28786;
			this.field_3869 *= this.field_28786;
			this.field_3850 *= this.field_28786;
			// While the inherited flag field_3845 is set, horizontal velocity is cut a further
			// 30%.
			if (this.field_3845) {
				this.field_3852 *= 0.7F;
				this.field_3850 *= 0.7F;
			}
		}
	}

	@Override
	public void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta) {
		// The display updates its state before the inherited render uses it.
		display.render(this);
		super.method_3074(vertexConsumer, camera, tickDelta);
	}

	public double getVelocityX() {
		return field_3852;
	}

	public void setVelocityX(double velocityX) {
		this.field_3852 = velocityX;
	}

	public double getVelocityY() {
		return field_3869;
	}

	public void setVelocityY(double velocityY) {
		this.field_3869 = velocityY;
	}

	public double getVelocityZ() {
		return field_3850;
	}

	public void setVelocityZ(double velocityZ) {
		this.field_3850 = velocityZ;
	}

	public void setVelocity(double x, double y, double z) {
		this.field_3852 = x;
		this.field_3869 = y;
		this.field_3850 = z;
	}

	/**
	 * The speed arguments are not used. Each optional value is sampled once from the level's
	 * random source, so particles from one payload can differ, and absent values keep the
	 * inherited defaults.
	 */
	@Environment(EnvType.CLIENT)
	public static class Provider implements class_707<CompositleParticleOptions> {
		@Override
		public @Nullable class_703 method_3090(CompositleParticleOptions options, class_638 clientLevel, double x, double y, double z, double speedX, double speedY, double speedZ) {
			CompositleParticle particle = new CompositleParticle(clientLevel, x, y, z, options.sprite(), options.animation());
			options.scale().map(sampler -> sampler.method_33920(clientLevel.method_8409())).ifPresent(particle::method_3087);
			options.lifetime().map(duration -> duration.method_35008(clientLevel.method_8409())).ifPresent(particle::method_3077);
			particle.setColor(options.color());
			particle.setEmissive(options.emissive());
			options.drag().map(sampler -> sampler.method_33920(clientLevel.method_8409())).ifPresent(particle::setDrag);
			options.gravity().map(sampler -> sampler.method_33920(clientLevel.method_8409())).ifPresent(particle::setGravity);
			return particle;
		}
	}
}
