// Stand-in for Minecraft's Player; food is not kept.
package net.minecraft.world.entity.player;

import com.mojang.authlib.*;
import net.minecraft.network.chat.*;

public abstract class Player extends net.minecraft.world.entity.LivingEntity {
    GameProfile gameProfile;
    public final java.util.Map<net.minecraft.stats.Stat<?>, Integer> stats = new java.util.HashMap<>();

    protected Player(net.minecraft.world.level.Level level, GameProfile gameProfile) { this.level = level; this.gameProfile = gameProfile; uuid = gameProfile.id(); }
    public GameProfile getGameProfile() { return gameProfile; }
    public abstract boolean isCreative();
    public void awardStat(net.minecraft.stats.Stat<?> stat) { stats.merge(stat, 1, Integer::sum); }
    public void causeFoodExhaustion(float amount) {}
    public Component getName() { return Component.literal(gameProfile.name()); }
}
