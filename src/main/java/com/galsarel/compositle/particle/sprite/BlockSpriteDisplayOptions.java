/*
 * Option record for the block sprite display type, holding one optional sprite id that JSON and
 * the network both carry as a single optional value; SpriteDisplayTypes registers it under
 * "block".
 */
package com.galsarel.compositle.particle.sprite;

import com.galsarel.compositle.network.codec.CompositleStreamCodecs;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.class_2960;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record BlockSpriteDisplayOptions(Optional<class_2960> sprite) implements SpriteDisplayOptions {
    public static final class_2960 DEFAULT_SPRITE = class_2960.method_60655("missingno", "missing");
    /**
     * A missing "sprite" key decodes to an empty Optional rather than DEFAULT_SPRITE; nothing in
     * these codecs puts the default in.
     */
    public static final MapCodec<BlockSpriteDisplayOptions> CODEC = RecordCodecBuilder.mapCodec(instance -> instance
            .group(
                    class_2960.field_25139.optionalFieldOf("sprite").forGetter(BlockSpriteDisplayOptions::sprite)
            )
            .apply(instance, BlockSpriteDisplayOptions::new));
    public static final class_9139<class_9129, BlockSpriteDisplayOptions> STREAM_CODEC = CompositleStreamCodecs.OPTIONAL_RESOURCE_LOCATION.method_56432(BlockSpriteDisplayOptions::new, BlockSpriteDisplayOptions::sprite).method_56430();

    @Override
    public SpriteDisplayType<?> getType() {
        return SpriteDisplayTypes.BLOCK;
    }

    /**
     * Base's sprite wins when present; override's fills in only an empty base.
     */
    public static BlockSpriteDisplayOptions override(BlockSpriteDisplayOptions base, BlockSpriteDisplayOptions override) {
        return new BlockSpriteDisplayOptions(base.sprite().or(override::sprite));
    }
}
