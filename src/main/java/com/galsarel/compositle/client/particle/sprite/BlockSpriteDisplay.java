/*
 * Shows one fixed sprite taken from a texture atlas. create resolves the sprite once, and the
 * class acts as its own sprite set, which init hands to the particle's method_18142. Both lookups,
 * by age and lifetime or by random, return that same sprite. getRenderType returns field_17827
 * instead of the SpriteDisplay default.
 */
package com.galsarel.compositle.client.particle.sprite;

import com.galsarel.compositle.client.particle.CompositleParticle;
import com.galsarel.compositle.particle.sprite.BlockSpriteDisplayOptions;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1058;
import net.minecraft.class_1059;
import net.minecraft.class_310;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_5819;

@Environment(EnvType.CLIENT)
public class BlockSpriteDisplay implements SpriteDisplay, class_4002 {

    private final class_1058 sprite;

    public static BlockSpriteDisplay create(BlockSpriteDisplayOptions options) {
        // The sprite is looked up in the atlas named by class_1059.field_5275, falling back to
        // DEFAULT_SPRITE when the options give none.
        class_1058 sprite = class_310.method_1551().method_1549(class_1059.field_5275).apply(options.sprite().orElse(BlockSpriteDisplayOptions.DEFAULT_SPRITE));
        return new BlockSpriteDisplay(sprite);
    }

    private BlockSpriteDisplay(class_1058 sprite) {
        this.sprite = sprite;
    }

    public class_1058 method_18138(int age, int lifetime) {
        return this.sprite;
    }

    public class_1058 method_18139(class_5819 random) {
        return this.sprite;
    }

    @Override
    public void init(CompositleParticle particle) {
        particle.method_18142(this);
    }

    @Override
    public class_3999 getRenderType() {
        return class_3999.field_17827;
    }
}
