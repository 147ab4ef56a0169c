/*
 * Client-only abstract base type that declares no fields, methods or behaviour.
 */
package com.galsarel.compositle.client.particle.emitter;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public abstract class Emitter {

}
