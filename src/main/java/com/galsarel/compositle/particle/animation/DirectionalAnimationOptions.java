package com.galsarel.compositle.particle.animation;

import com.galsarel.compositle.codec.CompositleCodecs;
import com.galsarel.compositle.network.codec.CompositleStreamCodecs;
import com.mojang.datafixers.util.Either;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.netty.buffer.ByteBuf;

import java.util.Optional;

import net.minecraft.class_5863;
import net.minecraft.class_5864;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Each axis is optional. An absent axis is left out of the map form and sent as empty on the
 * stream.
 */
public record DirectionalAnimationOptions(Optional<DirectionalAnimationOptions.ForceProvider> x, Optional<DirectionalAnimationOptions.ForceProvider> y, Optional<DirectionalAnimationOptions.ForceProvider> z) implements AnimationOptions {

	public static final MapCodec<DirectionalAnimationOptions> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
			ForceProvider.CODEC.optionalFieldOf("x").forGetter(DirectionalAnimationOptions::x),
			ForceProvider.CODEC.optionalFieldOf("y").forGetter(DirectionalAnimationOptions::y),
			ForceProvider.CODEC.optionalFieldOf("z").forGetter(DirectionalAnimationOptions::z)
	).apply(instance, DirectionalAnimationOptions::new));

	public static final class_9139<class_9129, DirectionalAnimationOptions> STREAM_CODEC = class_9139.method_56436(
			ForceProvider.OPTIONAL_STREAM_CODEC, DirectionalAnimationOptions::x,
			ForceProvider.OPTIONAL_STREAM_CODEC, DirectionalAnimationOptions::y,
			ForceProvider.OPTIONAL_STREAM_CODEC, DirectionalAnimationOptions::z,
			DirectionalAnimationOptions::new);

	@Override
	public AnimationType<?> getType() {
		return AnimationTypes.DIRECTIONAL;
	}

	public record ForceProvider(class_5863 value, boolean continuous) {

		private static final Codec<ForceProvider> NOT_CONTINUOUS_CODEC = CompositleCodecs.FLOAT_PROVIDER.xmap(provider -> new ForceProvider(provider, false), ForceProvider::value);

		private static final Codec<ForceProvider> ALTERNATIVE_CODEC = RecordCodecBuilder.create(
				instance -> instance.group(
						CompositleCodecs.FLOAT_PROVIDER.fieldOf("value").forGetter(ForceProvider::value),
						Codec.BOOL.fieldOf("continuous").forGetter(ForceProvider::continuous)
				).apply(instance, ForceProvider::new)
		);

		/**
		 * Codec.pair merges both halves into one map, so "continuous" sits beside the value's own
		 * fields.
		 */
		private static final Codec<ForceProvider> INLINED_CODEC = Codec.pair(class_5863.field_29007, Codec.BOOL.fieldOf("continuous").codec()).xmap(pair -> new ForceProvider(pair.getFirst(), pair.getSecond()), provider -> Pair.of(provider.value(), provider.continuous()));

		/**
		 * Decoding tries three forms in order, and the first that succeeds wins: the inlined form
		 * (it needs "continuous" beside the value's own fields, which a bare value would ignore),
		 * a bare value (continuous false), then an object with "value" and "continuous". Both
		 * Either sides hold ForceProvider, so map(y -> y, y -> y) just unwraps them. Encoding uses
		 * the inlined form only when continuous and the value's type is neither
		 * class_5864.field_29008 nor field_29009. Otherwise it writes a bare value when not
		 * continuous, else the "value"/"continuous" object.
		 */
		public static final Codec<ForceProvider> CODEC = Codec.either(
				INLINED_CODEC,
				Codec.either(NOT_CONTINUOUS_CODEC, ALTERNATIVE_CODEC).xmap(x -> x.map(y -> y, y -> y), provider -> provider.continuous() ? Either.right(provider) : Either.left(provider))
		).xmap(x -> x.map(y -> y, y -> y), provider -> provider.continuous() && provider.value().method_33923() != class_5864.field_29008 && provider.value.method_33923() != class_5864.field_29009 ? Either.left(provider) : Either.right(provider));

		/**
		 * Writes the value, then the continuous flag. Reader and writer must keep this order.
		 */
		public static final class_9139<ByteBuf, ForceProvider> STREAM_CODEC = class_9139.method_56435(
				CompositleStreamCodecs.FLOAT_PROVIDER, ForceProvider::value,
				class_9135.field_48547, ForceProvider::continuous,
				ForceProvider::new
		);

		public static final class_9139<ByteBuf, Optional<ForceProvider>> OPTIONAL_STREAM_CODEC = class_9135.method_56382(STREAM_CODEC);
	}
}
