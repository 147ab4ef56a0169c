package com.galsarel.compositle.client.mixin;

import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_4002;
import net.minecraft.class_702;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Environment(EnvType.CLIENT)
@Mixin(class_702.class)
public interface ParticleEngineAccessor {
	/**
	 * Gives read access to the engine's private spriteSets map, field_18300 in the names the code runs in.
	 */
	@Accessor("field_18300")
	Map<class_2960, class_4002> getSpriteSets();
}
