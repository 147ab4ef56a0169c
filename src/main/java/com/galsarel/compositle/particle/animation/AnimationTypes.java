/*
 * Registers animation types by class_2960 id in MAP and builds two codecs that handle any
 * registered AnimationOptions. Both codecs write the options' type id first and pass the rest to
 * that type's own codec; decoding reads the id back to choose the type. An id must be registered
 * before data naming it is decoded. SPIRAL and DIRECTIONAL are registered when the class
 * initializes.
 */
package com.galsarel.compositle.particle.animation;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public class AnimationTypes {

	/**
	 * Declared before SPIRAL and DIRECTIONAL because static fields initialize in source order;
	 * register writes to MAP, which would otherwise still be null.
	 */
	private static final Map<class_2960, AnimationType<?>> MAP = new HashMap<>();

	private AnimationTypes() {

	}

	/**
	 * Reads the "type" id, looks up its AnimationType (an unregistered id is a decode error), then
	 * decodes the remaining fields with that type's map codec.
	 */
	public static final Codec<AnimationOptions> CODEC = class_2960.field_25139
			.<AnimationType<?>>comapFlatMap(id -> {
				AnimationType<?> type = get(id);
				return type != null ? DataResult.success(type) : DataResult.error(() -> "Unknown animation type: " + id);
			}, AnimationType::id)
			.dispatch("type", AnimationOptions::getType, AnimationType::codec);

	public static final class_9139<class_9129, AnimationOptions> STREAM_CODEC = new class_9139<>() {

		@Override
		public AnimationOptions decode(class_9129 buf) {
			var id = class_2960.field_48267.decode(buf);
			return MAP.get(id).streamCodec().decode(buf);
		}

		@Override
		@SuppressWarnings("unchecked")
		public void encode(class_9129 buf, AnimationOptions options) {
			class_2960.field_48267.encode(buf, options.getType().id());
			// The cast binds the wildcard to one T so the helper can pass options to that type's
			// codec; it relies on getType returning the type registered for this options class.
			encode(buf, options, (AnimationType<AnimationOptions>) options.getType());
		}

		private <T extends AnimationOptions> void encode(class_9129 buf, T options, AnimationType<T> type) {
			type.streamCodec().encode(buf, options);
		}
	};

	public static final AnimationType<SpiralAnimationOptions> SPIRAL = register("spiral", SpiralAnimationOptions.CODEC, SpiralAnimationOptions.STREAM_CODEC);
	public static final AnimationType<DirectionalAnimationOptions> DIRECTIONAL = register("directional", DirectionalAnimationOptions.CODEC, DirectionalAnimationOptions.STREAM_CODEC);

	private static <T extends AnimationOptions> AnimationType<T> register(String path, MapCodec<T> codec, class_9139<class_9129, T> streamCodec) {
		return register(class_2960.method_60655("compositle", path), codec, streamCodec);
	}

	public static <T extends AnimationOptions> AnimationType<T> register(class_2960 id, MapCodec<T> codec, class_9139<class_9129, T> streamCodec) {
		var type = new AnimationType<T>() {

			@Override
			public MapCodec<T> codec() {
				return codec;
			}

			@Override
			public class_9139<class_9129, T> streamCodec() {
				return streamCodec;
			}

			@Override
			public class_2960 id() {
				return id;
			}
		};

		// A repeated id replaces the earlier map entry, so get and decoding then use the newer
		// type.
		MAP.put(id, type);
		return type;
	}

	public static AnimationType<?> get(class_2960 id) {
		return MAP.get(id);
	}
}
