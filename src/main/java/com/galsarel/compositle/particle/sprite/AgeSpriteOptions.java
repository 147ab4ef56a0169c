/*
 * Option record for the age sprite display type: an optional sprite set id, with JSON and network
 * codecs and a merge rule that SpriteDisplayTypes registers under "age".
 */
package com.galsarel.compositle.particle.sprite;

import com.galsarel.compositle.network.codec.CompositleStreamCodecs;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.class_2960;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record AgeSpriteOptions(Optional<class_2960> set) implements SpriteDisplayOptions {
    public static final class_2960 DEFAULT_SET = class_2960.method_60656("effect");
    public static final MapCodec<AgeSpriteOptions> CODEC = RecordCodecBuilder.mapCodec(instance -> instance
            .group(
                    class_2960.field_25139.optionalFieldOf("set").forGetter(AgeSpriteOptions::set)
            )
            .apply(instance, AgeSpriteOptions::new));
    public static final class_9139<class_9129, AgeSpriteOptions> STREAM_CODEC = CompositleStreamCodecs.OPTIONAL_RESOURCE_LOCATION.method_56432(AgeSpriteOptions::new, AgeSpriteOptions::set).method_56430();

    @Override
    public SpriteDisplayType<?> getType() {
        return SpriteDisplayTypes.AGE;
    }

    /**
     * Keeps base's set when present and falls back to override's only when base's is empty; e.g.
     * base empty with override x gives x, while base a with override x gives a.
     */
    public static AgeSpriteOptions override(AgeSpriteOptions base, AgeSpriteOptions override) {
        return new AgeSpriteOptions(base.set().or(override::set));
    }
}
