/*
 * Codecs for integer and float providers that also accept a bare two-number list, as a shorter
 * form.
 */
package com.galsarel.compositle.codec;

import com.mojang.datafixers.util.Either;
import com.mojang.serialization.Codec;

import java.util.List;

import net.minecraft.class_5863;
import net.minecraft.class_5864;
import net.minecraft.class_5866;
import net.minecraft.class_6017;
import net.minecraft.class_6018;
import net.minecraft.class_6019;

public class CompositleCodecs {

    /**
     * Decoding tries the provider's own codec first, then a list of exactly two ints. For example,
     * [1, 5] becomes class_6019.method_35017(1, 5). Encoding writes providers of type field_29948
     * back as a list of method_35009 and method_35011, and all other providers through the full
     * codec.
     */
    public static final Codec<class_6017> INT_PROVIDER = Codec.either(class_6017.field_29946, Codec.list(Codec.INT, 2, 2)).xmap((either) -> either.map((provider) -> provider, (list) -> class_6019.method_35017(list.get(0), list.get(1))), (provider) -> provider.method_35012() == class_6018.field_29948 ? Either.right(List.of(provider.method_35009(), provider.method_35011())) : Either.left(provider));
    /**
     * Same scheme for floats, using class_5866.method_33934 and the type field_29009.
     */
    public static final Codec<class_5863> FLOAT_PROVIDER = Codec.either(class_5863.field_29007, Codec.list(Codec.FLOAT, 2, 2)).xmap((either) -> either.map((provider) -> provider, (floatList) -> class_5866.method_33934(floatList.get(0), floatList.get(1))), (floatProvider) -> floatProvider.method_33923() == class_5864.field_29009 ? Either.right(List.of(floatProvider.method_33915(), floatProvider.method_33921())) : Either.left(floatProvider));

}
