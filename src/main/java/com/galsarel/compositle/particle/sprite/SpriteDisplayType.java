/*
 * Describes one kind of sprite display options: its JSON map codec, network codec, id and merge
 * rule, bundled together by SpriteDisplayTypes.register.
 */
package com.galsarel.compositle.particle.sprite;

import com.galsarel.compositle.particle.Overrider;
import com.mojang.serialization.MapCodec;

import net.minecraft.class_2960;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public abstract class SpriteDisplayType<T extends SpriteDisplayOptions> {
    public abstract MapCodec<T> codec();
    public abstract class_9139<class_9129, T> streamCodec();
    public abstract class_2960 id();
    public abstract Overrider<T> overrider();
}
