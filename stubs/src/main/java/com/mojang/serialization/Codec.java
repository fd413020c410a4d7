// Stand-in for DataFixerUpper's Codec.
package com.mojang.serialization;
import java.util.*;
import java.util.function.*;

/**
 * Decoding casts and throws here; DataFixerUpper codecs return DataResult errors instead.
 */
public record Codec<A>(Function<A, Object> encode, Function<Object, A> decode) {
    public static final Codec<Long> LONG = new Codec<>(v -> v, v -> (Long) v);
    public Codec<List<A>> listOf() { return new Codec<>(l -> l.stream().map(encode).toList(), v -> ((List<?>) v).stream().map(decode).toList()); }
    public <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) { return new Codec<>(v -> encode.apply(from.apply(v)), v -> to.apply(decode.apply(v))); }
}
