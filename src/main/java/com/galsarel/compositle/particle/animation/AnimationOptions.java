/*
 * Common contract for animation settings: each reports the AnimationType that serializes it.
 */
package com.galsarel.compositle.particle.animation;

public interface AnimationOptions {

	AnimationType<?> getType();
}
