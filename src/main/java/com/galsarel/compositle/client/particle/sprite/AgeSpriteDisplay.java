/*
 * Client sprite display that looks up a sprite set once at creation. It passes that set to the
 * particle's method_18140 on init and to method_18142 on every tick.
 */
package com.galsarel.compositle.client.particle.sprite;

import com.galsarel.compositle.client.particle.CompositleParticle;
import com.galsarel.compositle.particle.sprite.AgeSpriteOptions;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_4002;

@Environment(EnvType.CLIENT)
public class AgeSpriteDisplay implements SpriteDisplay {

    class_4002 set;

    public static AgeSpriteDisplay create(AgeSpriteOptions options) {
        // If the options name no set, AgeSpriteOptions.DEFAULT_SET is looked up instead.
        return new AgeSpriteDisplay(SpriteDisplay.getSpriteSet(options.set().orElse(AgeSpriteOptions.DEFAULT_SET)));
    }

    private AgeSpriteDisplay(class_4002 set) {
        this.set = set;
    }

    @Override
    public void init(CompositleParticle particle) {
        particle.method_18140(set);
    }

    @Override
    public void tick(CompositleParticle particle) {
        particle.method_18142(set);
    }


}
