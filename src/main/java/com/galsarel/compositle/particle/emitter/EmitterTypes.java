/*
 * Registers emitter types by class_2960 id in MAP and builds two codecs that handle any registered
 * EmitterOptions. Both codecs write the options' type id first and pass the rest to that type's
 * own codec; decoding reads the id back to choose the type. Types are added through register,
 * which must run for an id before data naming it is decoded.
 */
package com.galsarel.compositle.particle.emitter;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public class EmitterTypes {

	/**
	 * Filled only by register; get and STREAM_CODEC's decode both read it.
	 */
	private static final Map<class_2960, EmitterType<?>> MAP = new HashMap<>();

	private EmitterTypes() {

	}

	/**
	 * Reads the "type" id, looks up its EmitterType (an unregistered id is a decode error), then
	 * decodes the remaining fields with that type's map codec.
	 */
	public static final Codec<EmitterOptions> CODEC = class_2960.field_25139
			.<EmitterType<?>>comapFlatMap(id -> {
				EmitterType<?> type = get(id);
				return type != null ? DataResult.success(type) : DataResult.error(() -> "Unknown emitter type: " + id);
			}, EmitterType::id)
			.dispatch("type", EmitterOptions::getType, EmitterType::codec);

	public static final class_9139<class_9129, EmitterOptions> STREAM_CODEC = new class_9139<>() {

		@Override
		public EmitterOptions decode(class_9129 buf) {
			var id = class_2960.field_48267.decode(buf);
			return MAP.get(id).streamCodec().decode(buf);
		}

		@Override
		@SuppressWarnings("unchecked")
		public void encode(class_9129 buf, EmitterOptions options) {
			class_2960.field_48267.encode(buf, options.getType().id());
			// The cast binds the wildcard to one T so the helper can pass options to that type's
			// codec; it relies on getType returning the type registered for this options class.
			encode(buf, options, (EmitterType<EmitterOptions>) options.getType());
		}

		private <T extends EmitterOptions> void encode(class_9129 buf, T options, EmitterType<T> type) {
			type.streamCodec().encode(buf, options);
		}
	};

	private static <T extends EmitterOptions> EmitterType<T> register(String path, MapCodec<T> codec, class_9139<class_9129, T> streamCodec) {
		// Builds the id from the fixed "compositle" string and the given path.
		return register(class_2960.method_60655("compositle", path), codec, streamCodec);
	}

	public static <T extends EmitterOptions> EmitterType<T> register(class_2960 id, MapCodec<T> codec, class_9139<class_9129, T> streamCodec) {
		var type = new EmitterType<T>() {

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

		// A repeated id replaces the earlier entry, so later lookups and decoding use the newer
		// type.
		MAP.put(id, type);
		return type;
	}

	public static EmitterType<?> get(class_2960 id) {
		return MAP.get(id);
	}
}
