/*
 * Network codecs built on the data codecs. They add optional forms of each provider, an optional
 * non-negative byte and an optional resource id.
 */
package com.galsarel.compositle.network.codec;

import com.galsarel.compositle.codec.CompositleCodecs;

import io.netty.buffer.ByteBuf;

import java.util.Optional;

import net.minecraft.class_2960;
import net.minecraft.class_5863;
import net.minecraft.class_6017;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public class CompositleStreamCodecs {

    /**
     * Reuses CompositleCodecs.INT_PROVIDER, so the list-or-full encoding chosen there also applies
     * on the wire.
     */
    public static final class_9139<ByteBuf, class_6017> INT_PROVIDER = class_9135.method_56368(CompositleCodecs.INT_PROVIDER);
    public static final class_9139<ByteBuf, Optional<class_6017>> OPTIONAL_INT_PROVIDER = class_9135.method_56382(INT_PROVIDER);

    public static final class_9139<ByteBuf, class_5863> FLOAT_PROVIDER = class_9135.method_56368(CompositleCodecs.FLOAT_PROVIDER);
    public static final class_9139<ByteBuf, Optional<class_5863>> OPTIONAL_FLOAT_PROVIDER = class_9135.method_56382(FLOAT_PROVIDER);

    /**
     * A negative byte reads as empty, and empty writes as -1. Only 0 to 127 round-trip as present;
     * a present negative value reads back as empty.
     */
    public static final class_9139<ByteBuf, Optional<Byte>> OPTIONAL_NON_NEGATIVE_BYTE = class_9135.field_48548.method_56432(
            b -> b < 0 ? Optional.empty() : Optional.of(b),
            o -> o.orElse((byte) -1)
    );
    public static final class_9139<ByteBuf, Optional<class_2960>> OPTIONAL_RESOURCE_LOCATION = class_9135.method_56382(class_2960.field_48267);

}
