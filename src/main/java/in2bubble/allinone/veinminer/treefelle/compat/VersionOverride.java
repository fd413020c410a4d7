/*
 * Consulted by VersionCompat for each question, one method per question, before its own fallback
 * applies.
 */
package in2bubble.allinone.veinminer.treefelle.compat;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

/** Answers that differ between game versions; null means no override. */
public interface VersionOverride {
    Boolean isUnbreakableTool(ItemStack tool);

    Boolean canPlayerConfigure(MinecraftServer server, ServerPlayer player);
}
