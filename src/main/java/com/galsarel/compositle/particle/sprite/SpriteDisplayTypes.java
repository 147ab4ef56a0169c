/*
 * Keeps a registry from id to sprite display type and builds polymorphic codecs from it: register
 * stores each type in MAP, and CODEC and STREAM_CODEC look up the id found in the data there, then
 * hand the rest to that type's codec. Three built-in kinds register during class initialization.
 */
package com.galsarel.compositle.particle.sprite;

import com.galsarel.compositle.particle.Overrider;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public class SpriteDisplayTypes {
    /**
     * Must stay declared above RANDOM, AGE and BLOCK: static fields initialize top to bottom, and
     * register writes into this map, so moving it lower would leave it null during registration.
     */
    private static final Map<class_2960, SpriteDisplayType<?>> MAP = new HashMap<>();
    private SpriteDisplayTypes() {}

    /**
     * The "type" field holds the id; an id that was never registered is a decode error.
     */
    public static final Codec<SpriteDisplayOptions> CODEC = class_2960.field_25139.<SpriteDisplayType<?>>comapFlatMap(id -> {
            SpriteDisplayType<?> type = get(id);
            return type != null ? DataResult.success(type) : DataResult.error(() -> "Unknown sprite display type: " + id);
        }, SpriteDisplayType::id).dispatch("type", SpriteDisplayOptions::getType, SpriteDisplayType::codec);
    /**
     * Wire form is the type id followed by that type's own payload, and decode reads them in the
     * same order. There is no error result here: for an unregistered id MAP.get returns null and
     * the following call throws NullPointerException.
     */
    public static final class_9139<class_9129, SpriteDisplayOptions> STREAM_CODEC = new class_9139<>() {
        @Override
        public SpriteDisplayOptions decode(class_9129 buf) {
            class_2960 id = class_2960.field_48267.decode(buf);
            return MAP.get(id).streamCodec().decode(buf);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void encode(class_9129 buf, SpriteDisplayOptions options) {
            class_2960.field_48267.encode(buf, options.getType().id());
            // The cast lets the helper bind T so options can go to the type's typed codec; it
            // relies on getType returning the type registered for this record class.
            encode(buf, options, (SpriteDisplayType<SpriteDisplayOptions>) options.getType());
        }

        private <T extends SpriteDisplayOptions> void encode(class_9129 buf, T options, SpriteDisplayType<T> type) {
            type.streamCodec().encode(buf, options);
        }
    };

    public static final SpriteDisplayType<RandomSpriteDisplayOptions> RANDOM = register("random", RandomSpriteDisplayOptions.CODEC, RandomSpriteDisplayOptions.STREAM_CODEC, RandomSpriteDisplayOptions::override);
    public static final SpriteDisplayType<AgeSpriteOptions> AGE = register("age", AgeSpriteOptions.CODEC, AgeSpriteOptions.STREAM_CODEC, AgeSpriteOptions::override);
    public static final SpriteDisplayType<BlockSpriteDisplayOptions> BLOCK = register("block", BlockSpriteDisplayOptions.CODEC, BlockSpriteDisplayOptions.STREAM_CODEC, BlockSpriteDisplayOptions::override);

    private static <T extends SpriteDisplayOptions> SpriteDisplayType<T> register(String path, MapCodec<T> codec, class_9139<class_9129, T> streamCodec, Overrider<T> overrider) {
        return register(class_2960.method_60655("compositle", path), codec, streamCodec, overrider);
    }

    public static <T extends SpriteDisplayOptions> SpriteDisplayType<T> register(class_2960 id, MapCodec<T> codec, class_9139<class_9129, T> streamCodec, Overrider<T> overrider) {
        SpriteDisplayType<T> type = new SpriteDisplayType<>() {
            public MapCodec<T> codec() {
                return codec;
            }

            @Override
            public class_9139<class_9129, T> streamCodec() {
                return streamCodec;
            }

            public class_2960 id() {
                return id;
            }

            public Overrider<T> overrider() {
                return overrider;
            }
        };

        // HashMap.put replaces any earlier type under the same id, so a later registration wins
        // for lookups and decoding.
        MAP.put(id, type);
        return type;
    }

    /**
     * Returns null for an id that was never registered.
     */
    public static SpriteDisplayType<?> get(class_2960 id) {
        return MAP.get(id);
    }
}
