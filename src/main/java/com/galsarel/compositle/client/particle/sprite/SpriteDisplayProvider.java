/*
 * Factory that turns one kind of sprite display options into a SpriteDisplay.
 */
package com.galsarel.compositle.client.particle.sprite;

import com.galsarel.compositle.particle.sprite.SpriteDisplayOptions;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@FunctionalInterface
@Environment(EnvType.CLIENT)
public interface SpriteDisplayProvider<T extends SpriteDisplayOptions> {

    SpriteDisplay create(T options);

}
