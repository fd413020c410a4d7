// Stand-in for Minecraft's RegistryFriendlyByteBuf.
package net.minecraft.network;
import io.netty.buffer.*;

public class RegistryFriendlyByteBuf extends DuplicatedByteBuf {
    /**
     * Takes no registry access, unlike Minecraft's constructor.
     */
    public RegistryFriendlyByteBuf(ByteBuf b) { super(b); }
}
