/*
 * Describes a composite particle: required sprite and animation options, optional providers for
 * scale, lifetime, drag and gravity, a packed color and an emissive flag. CODEC reads and writes
 * these as named fields, while STREAM_CODEC sends the same eight values by position over the
 * network. Both rebuild the record through its canonical constructor. method_10295 ties these
 * options to the Compositle.COMPOSITLE_PARTICLE type.
 */
package com.galsarel.compositle.particle;

import com.galsarel.compositle.Compositle;
import com.galsarel.compositle.codec.CompositleCodecs;
import com.galsarel.compositle.network.codec.CompositleStreamCodecs;
import com.galsarel.compositle.particle.animation.AnimationOptions;
import com.galsarel.compositle.particle.animation.AnimationTypes;
import com.galsarel.compositle.particle.sprite.SpriteDisplayOptions;
import com.galsarel.compositle.particle.sprite.SpriteDisplayTypes;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_5863;
import net.minecraft.class_6017;
import net.minecraft.class_8805;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record CompositleParticleOptions(SpriteDisplayOptions sprite, AnimationOptions animation, Optional<class_5863> scale, Optional<class_6017> lifetime, int color, boolean emissive, Optional<class_5863> drag, Optional<class_5863> gravity) implements class_2394 {

    /**
     * The group order must match the constructor parameters. Sprite and animation are decoded by
     * SpriteDisplayTypes.CODEC and AnimationTypes.CODEC. Color is read through
     * class_8805.field_46234 and unwrapped to an int with comp_1971, defaulting to 0xFFFFFFFF with
     * every bit set. Emissive defaults to false, and absent providers stay empty.
     */
    public static final MapCodec<CompositleParticleOptions> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            SpriteDisplayTypes.CODEC.fieldOf("sprite").forGetter(CompositleParticleOptions::sprite),
            AnimationTypes.CODEC.fieldOf("animation").forGetter(CompositleParticleOptions::animation),
            CompositleCodecs.FLOAT_PROVIDER.optionalFieldOf("scale").forGetter(CompositleParticleOptions::scale),
            CompositleCodecs.INT_PROVIDER.optionalFieldOf("lifetime").forGetter(CompositleParticleOptions::lifetime),
            class_8805.field_46234.xmap(
                    class_8805::comp_1971,
                    class_8805::new
            ).optionalFieldOf("color", 0xFFFFFFFF).forGetter(CompositleParticleOptions::color),
            Codec.BOOL.optionalFieldOf("emissive", false).forGetter(CompositleParticleOptions::emissive),
            CompositleCodecs.FLOAT_PROVIDER.optionalFieldOf("drag").forGetter(CompositleParticleOptions::drag),
            CompositleCodecs.FLOAT_PROVIDER.optionalFieldOf("gravity").forGetter(CompositleParticleOptions::gravity)
    ).apply(instance, CompositleParticleOptions::new));

    /**
     * Writes the eight fields by position in record order, with color sent as a plain int rather
     * than through class_8805. A new record field must be added here and in CODEC at the same
     * position, since any mismatch shifts every later field.
     */
    public static final class_9139<class_9129, CompositleParticleOptions> STREAM_CODEC = class_9139.method_65036(
            SpriteDisplayTypes.STREAM_CODEC, CompositleParticleOptions::sprite,
            AnimationTypes.STREAM_CODEC, CompositleParticleOptions::animation,
            CompositleStreamCodecs.OPTIONAL_FLOAT_PROVIDER, CompositleParticleOptions::scale,
            CompositleStreamCodecs.OPTIONAL_INT_PROVIDER, CompositleParticleOptions::lifetime,
            class_9135.field_48550, CompositleParticleOptions::color,
            class_9135.field_48547, CompositleParticleOptions::emissive,
            CompositleStreamCodecs.OPTIONAL_FLOAT_PROVIDER, CompositleParticleOptions::drag,
            CompositleStreamCodecs.OPTIONAL_FLOAT_PROVIDER, CompositleParticleOptions::gravity,
            CompositleParticleOptions::new
    );

    @Override
    public class_2396<?> method_10295() {
        // Returns the shared particle type held by Compositle for these options.
        return Compositle.COMPOSITLE_PARTICLE;
    }

}
