// Stand-in for Minecraft's Player: profile, stats (a public map of counts) and food exhaustion.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import java.util.HashMap;
import java.util.Map;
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
        this.uuid = gameProfile.getId();
    }

    public GameProfile getGameProfile() {
        return gameProfile;
    }

    public abstract boolean isCreative();

    public void awardStat(Stat<?> stat) {
        stats.merge(stat, 1, Integer::sum);
    }

    public void causeFoodExhaustion(float exhaustion) {
        this.exhaustion += exhaustion;
    }

    @Override
    public Component getName() {
        return Component.literal(gameProfile.getName());
    }
}
