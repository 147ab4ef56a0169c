/*
 * Hooks a particle calls to set up, update and render its sprite, each doing nothing by default.
 * Also supplies the render type to use and a shared lookup of named sprite sets.
 */
package com.galsarel.compositle.client.particle.sprite;

import com.galsarel.compositle.client.mixin.ParticleEngineAccessor;
import com.galsarel.compositle.client.particle.CompositleParticle;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3999;
import net.minecraft.class_4002;

@Environment(EnvType.CLIENT)
public interface SpriteDisplay {

    default void init(CompositleParticle particle) {}

    default void tick(CompositleParticle particle) {}

    default void render(CompositleParticle particle) {}

    default class_3999 getRenderType() {
        return class_3999.field_17829;
    }

    static class_4002 getSpriteSet(class_2960 set) {
        // Casts the client's particle engine to the mixin accessor and reads its sprite sets by
        // the given id.
        return ((ParticleEngineAccessor)(class_310.method_1551().field_1713)).getSpriteSets().get(set);
    }

}
