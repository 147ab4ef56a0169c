/*
 * Combines a base value with an overriding value into one result.
 */
package com.galsarel.compositle.particle;

@FunctionalInterface
public interface Overrider<T> {

    T override(T base, T override);

}
