// Stand-in for Fabric API's AttachmentRegistry; nothing is saved, so builders keep nothing.
package net.fabricmc.fabric.api.attachment.v1;
import java.util.function.*;

public interface AttachmentRegistry {
    static <A> AttachmentType<A> create(net.minecraft.resources.Identifier id, Consumer<Builder<A>> init) { init.accept(new Builder<>()); return new AttachmentType<>(id); }
    class Builder<A> {
        public Builder<A> initializer(Supplier<A> s) { return this; }
        public Builder<A> persistent(com.mojang.serialization.Codec<A> c) { return this; }
    }
}
