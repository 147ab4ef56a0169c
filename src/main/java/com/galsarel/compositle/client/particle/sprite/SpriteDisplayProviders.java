/*
 * Registry mapping each sprite display type to the factory that builds its display. The three
 * built-in types are registered when the class loads, and create dispatches on the type the
 * options report.
 */
package com.galsarel.compositle.client.particle.sprite;

import com.galsarel.compositle.particle.sprite.SpriteDisplayOptions;
import com.galsarel.compositle.particle.sprite.SpriteDisplayType;
import com.galsarel.compositle.particle.sprite.SpriteDisplayTypes;

import java.util.IdentityHashMap;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class SpriteDisplayProviders {

    /**
     * The map compares keys by identity, so a lookup matches only the exact type instance that was
     * registered.
     */
    private static final Map<SpriteDisplayType<?>, SpriteDisplayProvider<?>> MAP = new IdentityHashMap<>();

    private SpriteDisplayProviders() {}

    static {
        register(SpriteDisplayTypes.RANDOM, RandomSpriteDisplay::create);
        register(SpriteDisplayTypes.AGE, AgeSpriteDisplay::create);
        register(SpriteDisplayTypes.BLOCK, BlockSpriteDisplay::create);
    }

    public static <T extends SpriteDisplayOptions> void register(SpriteDisplayType<T> type, SpriteDisplayProvider<T> provider) {
        MAP.put(type, provider);
    }

    @SuppressWarnings("unchecked")
    public static <T extends SpriteDisplayOptions> SpriteDisplay create(T options) {
        // The cast holds because register ties each type to a provider for the same options class.
        // An unregistered type gives null here, so the next line throws NullPointerException.
        SpriteDisplayProvider<T> provider = (SpriteDisplayProvider<T>) MAP.get(options.getType());
        return provider.create(options);
    }

}
