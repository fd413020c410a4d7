// Stand-in for DataFixerUpper's Codec: encodes to and decodes from plain Java values (Long, List).
package com.mojang.serialization;

import java.util.List;
import java.util.function.Function;

public interface Codec<A> {
    Codec<Long> LONG = of(v -> v, v -> ((Number) v).longValue());

    Object encode(A value);

    A decode(Object value);

    default Codec<List<A>> listOf() {
        return of(l -> l.stream().map(this::encode).toList(), v -> ((List<?>) v).stream().map(this::decode).toList());
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return of(v -> encode(from.apply(v)), v -> to.apply(decode(v)));
    }

    private static <A> Codec<A> of(Function<A, Object> encoder, Function<Object, A> decoder) {
        return new Codec<>() {
            public Object encode(A value) { return encoder.apply(value); }

            public A decode(Object value) { return decoder.apply(value); }
        };
    }
}
