/*
 * Describes one emitter kind: its class_2960 id, plus the map codec and stream codec that read and
 * write its option type T.
 */
package com.galsarel.compositle.particle.emitter;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_2960;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public abstract class EmitterType<T extends EmitterOptions> {

	public abstract class_2960 id();

	public abstract MapCodec<T> codec();

	public abstract class_9139<class_9129, T> streamCodec();
}
