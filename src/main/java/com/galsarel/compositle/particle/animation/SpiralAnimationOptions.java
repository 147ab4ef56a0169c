/*
 * Holds four class_5863 settings for the spiral animation, with the map and stream codecs that
 * convert them.
 */
package com.galsarel.compositle.particle.animation;

import com.galsarel.compositle.codec.CompositleCodecs;
import com.galsarel.compositle.network.codec.CompositleStreamCodecs;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_5862;
import net.minecraft.class_5863;
import net.minecraft.class_5866;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record SpiralAnimationOptions(class_5863 radius, class_5863 speed, class_5863 y, class_5863 angle) implements AnimationOptions {

	/**
	 * Each key may be left out and then takes a default, so an empty object decodes to radius from
	 * 0.5F, speed from 1.0F, y from 0.0F, and angle built from 0.0F and 360.0F.
	 */
	public static final MapCodec<SpiralAnimationOptions> CODEC = RecordCodecBuilder.mapCodec(
			instance -> instance.group(
					CompositleCodecs.FLOAT_PROVIDER.optionalFieldOf("radius", class_5862.method_33908(0.5F)).forGetter(SpiralAnimationOptions::radius),
					CompositleCodecs.FLOAT_PROVIDER.optionalFieldOf("speed", class_5862.method_33908(1.0F)).forGetter(SpiralAnimationOptions::speed),
					CompositleCodecs.FLOAT_PROVIDER.optionalFieldOf("y", class_5862.method_33908(0.0F)).forGetter(SpiralAnimationOptions::y),
					CompositleCodecs.FLOAT_PROVIDER.optionalFieldOf("angle", class_5866.method_33934(0.0F, 360.0F)).forGetter(SpiralAnimationOptions::angle)
			).apply(instance, SpiralAnimationOptions::new)
	);

	/**
	 * All four values are always written and read in this order, with no defaults; the order must
	 * match the constructor's parameters.
	 */
	public static final class_9139<class_9129, SpiralAnimationOptions> STREAM_CODEC = class_9139.method_56905(
			CompositleStreamCodecs.FLOAT_PROVIDER, SpiralAnimationOptions::radius,
			CompositleStreamCodecs.FLOAT_PROVIDER, SpiralAnimationOptions::speed,
			CompositleStreamCodecs.FLOAT_PROVIDER, SpiralAnimationOptions::y,
			CompositleStreamCodecs.FLOAT_PROVIDER, SpiralAnimationOptions::angle,
			SpiralAnimationOptions::new
	);

	/**
	 * Returning SPIRAL is what makes AnimationTypes dispatch this record to the codecs above.
	 */
	@Override
	public AnimationType<?> getType() {
		return AnimationTypes.SPIRAL;
	}
}
