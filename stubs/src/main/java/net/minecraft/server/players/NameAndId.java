// Stand-in for Minecraft's NameAndId: only what the mod and the example call.
package net.minecraft.server.players;

import com.mojang.authlib.GameProfile;
import java.util.UUID;

public record NameAndId(UUID id, String name) {
    public NameAndId(GameProfile profile) {
        this(profile.getId(), profile.getName());
    }
}
