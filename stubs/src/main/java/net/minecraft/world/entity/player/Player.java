// Stand-in for Minecraft's Player; food is not kept.
package net.minecraft.world.entity.player;
import com.mojang.authlib.*;
import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.stats.*;

public abstract class Player extends net.minecraft.world.entity.LivingEntity {
    GameProfile profile;
    public final Map<Stat<?>, Integer> stats = new HashMap<>();
    protected Player(net.minecraft.world.level.Level l, GameProfile p) { level = l; profile = p; }
    public GameProfile getGameProfile() { return profile; }
    public UUID getUUID() { return profile.id(); }
    public abstract boolean isCreative();
    /**
     * Counts in the base class, unlike Minecraft's Player, whose version does nothing until a
     * subclass overrides it.
     */
    public void awardStat(Stat<?> s) { stats.merge(s, 1, Integer::sum); }
    public void causeFoodExhaustion(float amount) {}
    public Component getName() { return Component.literal(profile.name()); }
}
