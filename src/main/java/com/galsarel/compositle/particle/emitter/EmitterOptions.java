/*
 * Common contract for emitter settings: each reports the EmitterType that serializes it.
 */
package com.galsarel.compositle.particle.emitter;

public interface EmitterOptions {

	EmitterType<?> getType();
}
