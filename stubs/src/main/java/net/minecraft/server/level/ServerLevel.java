// Stand-in for Minecraft's ServerLevel; particles go nowhere.
package net.minecraft.server.level;
import net.minecraft.server.*;

public class ServerLevel extends net.minecraft.world.level.Level {
    MinecraftServer server;
    public ServerLevel(MinecraftServer s) { server = s; }
    public MinecraftServer getServer() { return server; }
    /**
     * Sends nothing and always returns 0; Minecraft sends to nearby players.
     */
    public <T extends net.minecraft.core.particles.ParticleOptions> int sendParticles(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { return 0; }
}
