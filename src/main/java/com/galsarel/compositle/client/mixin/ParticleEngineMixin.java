/*
 * Lets particle types load when no description names them. When a type's id is missing from the
 * sprite-set map during loading, the mixin inserts an empty sprite set and reports the id as
 * present. Ids added this way are remembered and removed at the start of the next reload.
 */
package com.galsarel.compositle.client.mixin;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.sugar.Local;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_3300;
import net.minecraft.class_3302;
import net.minecraft.class_702;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_702.class)
public class ParticleEngineMixin {
	/**
	 * Ids whose empty sprite set was inserted here rather than loaded; the set is emptied on every
	 * reload.
	 */
	@Unique
	Set<class_2960> compositle$unboundSpriteSets = new HashSet<>();

    @Shadow
    @Final
    private Map<class_2960, class_702.class_4090> field_18300;

    @ModifyExpressionValue(
			method = "method_18836",
			at = @At(
					value = "INVOKE",
					target = "Ljava/util/Map;containsKey(Ljava/lang/Object;)Z"
			)
	)
    boolean compositle$loadParticleDescription(boolean original, @Local(argsOnly = true) class_2960 resourceLocation) {
		// An id the map already holds keeps its own sprite set untouched.
		if (original) {
			return true;
		}

		// Register an empty sprite set so particles without a description still load
		field_18300.put(resourceLocation, new class_702.class_4090());
		// Recording the id is what lets the reload hook remove only these placeholders and not
		// entries the engine loaded itself.
		compositle$unboundSpriteSets.add(resourceLocation);
		// Answering true makes the caller carry on as if the map had held the id all along.
		return true;
    }

	@Inject(
			method = "method_25931",
			at = @At("HEAD")
	)
	void compositle$reload(class_3302.class_4045 preparationBarrier, class_3300 resourceManager, Executor executor, Executor executor2, CallbackInfoReturnable<CompletableFuture<Void>> cir) {
		// Runs at the head of the reload, before its own work, so placeholders from the last load
		// are gone first. Clearing afterwards keeps the set from naming ids the map no longer
		// holds.
		compositle$unboundSpriteSets.forEach(field_18300::remove);
		compositle$unboundSpriteSets.clear();
	}
}
