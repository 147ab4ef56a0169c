/*
 * Picks sprites from a set through the particle's method_18140, either once at init or again at a
 * fixed tick interval. create chooses the subclass from the refresh rate, and each subclass holds
 * its own copy of the set.
 */
package com.galsarel.compositle.client.particle.sprite;

import com.galsarel.compositle.client.particle.CompositleParticle;
import com.galsarel.compositle.particle.sprite.RandomSpriteDisplayOptions;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_4002;

@Environment(EnvType.CLIENT)
public class RandomSpriteDisplay implements SpriteDisplay {

    public static RandomSpriteDisplay create(RandomSpriteDisplayOptions options) {
        class_4002 set = SpriteDisplay.getSpriteSet(options.set().orElse(RandomSpriteDisplayOptions.DEFAULT_SET));
        int refreshRate = options.refreshRate().orElse(RandomSpriteDisplayOptions.DEFAULT_REFRESH_RATE);
        // A rate of zero or below selects Constant, which picks once and keeps the default no-op
        // tick; any positive rate selects Refreshed.
        return refreshRate > 0 ? new Refreshed(set, refreshRate) : new Constant(set);
    }

    @Environment(EnvType.CLIENT)
    private static class Constant extends RandomSpriteDisplay {

        private final class_4002 set;

        public Constant(class_4002 set) {
            this.set = set;
        }

        @Override
        public void init(CompositleParticle particle) {
            particle.method_18140(set);
        }
    }

    @Environment(EnvType.CLIENT)
    private static class Refreshed extends RandomSpriteDisplay {

        private final class_4002 set;

        private final int refreshRate;

        public Refreshed(class_4002 set, int refreshRate) {
            this.set = set;
            this.refreshRate = refreshRate;
        }

        @Override
        public void init(CompositleParticle particle) {
            particle.method_18140(set);
        }

        @Override
        public void tick(CompositleParticle particle) {
            // Picks again when the age modulo the rate equals the rate minus one. With rate 5 that
            // happens at ages 4, 9, 14 and so on, and rate 1 picks on every tick.
            if ((particle.getAge() % refreshRate) == (refreshRate - 1)) {
                particle.method_18140(set);
            }
        }
    }

}
