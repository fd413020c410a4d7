// Stand-in for Minecraft's ServerLevel: sent particles are counted by type.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.particles.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public final Map<ParticleType<?>, Integer> particles = new HashMap<>();
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    public MinecraftServer getServer() { return server; }

    public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.merge(type.getType(), count, Integer::sum);
        return server.getPlayerList().getPlayers().size();
    }
}
