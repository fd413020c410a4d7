// Stand-in for Fabric API's AttachmentRegistry; nothing is saved, so builders keep nothing.
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.*;
import java.util.function.*;
import net.minecraft.resources.*;

public interface AttachmentRegistry {
    static <A> AttachmentType<A> create(Identifier id, Consumer<Builder<A>> consumer) { consumer.accept(new Builder<>()); return new AttachmentType<>(id); }

    class Builder<A> {
        public Builder<A> initializer(Supplier<A> initializer) { return this; }
        public Builder<A> persistent(Codec<A> codec) { return this; }
    }
}
