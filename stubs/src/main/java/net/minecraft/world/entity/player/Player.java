// Stand-in for Minecraft's Player: profile, stat counts (a public map) and food exhaustion.
package net.minecraft.world.entity.player;

import java.util.*;
import com.mojang.authlib.GameProfile;
import net.minecraft.network.chat.Component;
import net.minecraft.stats.Stat;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    public final Map<Stat<?>, Integer> stats = new HashMap<>();
    public float exhaustion;
    private final GameProfile gameProfile;

    protected Player(Level level, GameProfile gameProfile) {
        super(level);
        this.gameProfile = gameProfile;
        this.uuid = gameProfile.id();
    }

    public GameProfile getGameProfile() { return gameProfile; }

    public abstract boolean isCreative();

    public void awardStat(Stat<?> stat) { stats.merge(stat, 1, Integer::sum); }

    public void causeFoodExhaustion(float amount) { exhaustion += amount; }

    public Component getName() { return Component.literal(gameProfile.name()); }
}
