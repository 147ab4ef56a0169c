/*
 * Option record for the random sprite display type: an optional set id and an optional refresh
 * rate byte, with JSON and network codecs and a per-field merge rule.
 */
package com.galsarel.compositle.particle.sprite;

import com.galsarel.compositle.network.codec.CompositleStreamCodecs;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.class_2960;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record RandomSpriteDisplayOptions(Optional<class_2960> set, Optional<Byte> refreshRate) implements SpriteDisplayOptions {
    public static final class_2960 DEFAULT_SET = class_2960.method_60656("campfire_cosy_smoke");
    public static final byte DEFAULT_REFRESH_RATE = 0;
    /**
     * Both keys are optional; an empty object decodes to two empty Optionals.
     */
    public static final MapCodec<RandomSpriteDisplayOptions> CODEC = RecordCodecBuilder.mapCodec(instance -> instance
            .group(
                    class_2960.field_25139.optionalFieldOf("set").forGetter(RandomSpriteDisplayOptions::set),
                    Codec.BYTE.optionalFieldOf("refresh_rate").forGetter(RandomSpriteDisplayOptions::refreshRate)
            )
            .apply(instance, RandomSpriteDisplayOptions::new));
    /**
     * Writes set, then refreshRate, and reads them back in the same order before construction.
     */
    public static final class_9139<class_9129, RandomSpriteDisplayOptions> STREAM_CODEC = class_9139
            .method_56435(
                    CompositleStreamCodecs.OPTIONAL_RESOURCE_LOCATION, RandomSpriteDisplayOptions::set,
                    CompositleStreamCodecs.OPTIONAL_NON_NEGATIVE_BYTE, RandomSpriteDisplayOptions::refreshRate,
                    RandomSpriteDisplayOptions::new
            );

    @Override
    public SpriteDisplayType<?> getType() {
        return SpriteDisplayTypes.RANDOM;
    }

    /**
     * Merges each field on its own: base values stay, and override's fill only the empty ones, so
     * base (a, empty) with override (x, 5) gives (a, 5).
     */
    public static RandomSpriteDisplayOptions override(RandomSpriteDisplayOptions base, RandomSpriteDisplayOptions override) {
        return new RandomSpriteDisplayOptions(base.set().or(override::set), base.refreshRate().or(override::refreshRate));
    }
}
