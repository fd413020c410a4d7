/*
 * Gives answers that depend on the game version. It asks a VersionOverride first and uses a
 * fallback only when the answer is null: no permission to configure, or the tool's UNBREAKABLE
 * data component.
 */
package in2bubble.allinone.veinminer.treefelle.compat;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public final class VersionCompat {
    private static final VersionOverride OVERRIDE = new VersionCompatOverride();

    private VersionCompat() {
    }

    public static boolean canPlayerConfigure(MinecraftServer server, ServerPlayer player) {
        Boolean answer = OVERRIDE.canPlayerConfigure(server, player);
        // A null answer counts as false, so unless an override says yes, no player may configure.
        return answer != null && answer;
    }

    public static boolean isUnbreakableTool(ItemStack tool) {
        Boolean answer = OVERRIDE.isUnbreakableTool(tool);
        return answer != null ? answer : tool.has(DataComponents.UNBREAKABLE);
    }
}
