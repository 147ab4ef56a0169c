/*
 * Common supertype of sprite display options; getType links each to its registered type.
 */
package com.galsarel.compositle.particle.sprite;

public interface SpriteDisplayOptions {
    SpriteDisplayType<?> getType();
}
