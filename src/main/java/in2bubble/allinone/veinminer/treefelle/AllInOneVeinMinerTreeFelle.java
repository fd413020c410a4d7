/*
 * Server-side setup: loads the config, registers the chain-break and placed-log hooks, then
 * registers three payload types and their handlers so every client holds the same settings string
 * from ModConfig. A joining or requesting player gets the serialized settings plus two flags. A
 * settings sync is applied only from a player who passes canPlayerConfigure; the values are then
 * clamped, saved and broadcast to everyone. Each handler hands its work to the server thread with
 * execute before it touches ModConfig.
 */
package in2bubble.allinone.veinminer.treefelle;

import in2bubble.allinone.veinminer.treefelle.compat.VersionCompat;
import in2bubble.allinone.veinminer.treefelle.config.ModConfig;
import in2bubble.allinone.veinminer.treefelle.logic.ChainBreakScheduler;
import in2bubble.allinone.veinminer.treefelle.logic.ChainBreakerLogic;
import in2bubble.allinone.veinminer.treefelle.logic.PlayerPlacedLogTracker;
import in2bubble.allinone.veinminer.treefelle.network.RequestServerConfigPayload;
import in2bubble.allinone.veinminer.treefelle.network.ServerConfigPayload;
import in2bubble.allinone.veinminer.treefelle.network.SyncCustomBlocksPayload;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.NameAndId;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AllInOneVeinMinerTreeFelle implements ModInitializer {
    public static final String MOD_ID = "all-in-one-veinminer";
    public static final String MOD_VERSION = "1.1.8.1";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        ModConfig.load();
        PlayerPlacedLogTracker.register();
        ChainBreakScheduler.register();
        ChainBreakerLogic.register();

        // 注册Payload类型
        PayloadTypeRegistry.serverboundPlay().register(SyncCustomBlocksPayload.TYPE, SyncCustomBlocksPayload.STREAM_CODEC);
        // Payload types are registered before the receivers and the JOIN hook below, since Fabric
        // refuses to send or receive an unregistered payload type.
        PayloadTypeRegistry.serverboundPlay().register(
                RequestServerConfigPayload.TYPE,
                RequestServerConfigPayload.STREAM_CODEC
        );
        PayloadTypeRegistry.clientboundPlay().register(
                ServerConfigPayload.TYPE,
                ServerConfigPayload.STREAM_CODEC
        );

        // Pushes the current settings to each player as they join; sendServerConfig's canSend
        // check skips clients that lack the channel.
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) ->
                server.execute(() -> sendServerConfig(server, handler.player))
        );

        // 注册接收处理器
        ServerPlayNetworking.registerGlobalReceiver(SyncCustomBlocksPayload.TYPE, (payload, context) -> {
            context.server().execute(() -> {
                // A rejected player is sent the server's settings back, and the client receiver
                // overwrites whatever local edits they tried to push.
                if (!canPlayerConfigure(context.server(), context.player())) {
                    sendServerConfig(context.server(), context.player());
                    LOGGER.warn("Rejected config sync from non-OP player: {}", context.player().getName().getString());
                    return;
                }

                ModConfig.deserializeAllSettings(payload.data(), true);
                // Clamping runs after deserializing, so out-of-range counts or limits from a
                // client are corrected before they are saved or sent to anyone.
                ModConfig.clampCustomEntryCounts();
                ModConfig.clampCustomEntryLimit();
                ModConfig.save();
                // The sender is included in the broadcast, so every connected client ends up
                // showing the same stored values.
                broadcastServerConfig(context.server());
                LOGGER.info("Config synced from player: {}", context.player().getName().getString());
            });
        });

        ServerPlayNetworking.registerGlobalReceiver(
                RequestServerConfigPayload.TYPE,
                (payload, context) -> context.server().execute(() -> sendServerConfig(context.server(), context.player()))
        );

        LOGGER.info("All-in-One VeinMiner & TreeFelle v" + MOD_VERSION + " by modauthor - Focused Harvesting Mode Active");
    }

    /**
     * A null server or player gives false; the host of an integrated world may always configure,
     * and anyone else is judged by VersionCompat, such as an operator check.
     */
    private static boolean canPlayerConfigure(MinecraftServer server, ServerPlayer player) {
        if (server == null || player == null) {
            return false;
        }

        NameAndId profile = new NameAndId(player.getGameProfile());
        return server.isSingleplayerOwner(profile) || VersionCompat.canPlayerConfigure(server, player);
    }

    private static void broadcastServerConfig(MinecraftServer server) {
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            sendServerConfig(server, player);
        }
    }

    /**
     * serverControlled is true on a dedicated server, or for any player other than the host on an
     * integrated one, so a singleplayer host gets false; with a null server both flags come out
     * false.
     */
    private static void sendServerConfig(MinecraftServer server, ServerPlayer player) {
        if (!ServerPlayNetworking.canSend(player, ServerConfigPayload.TYPE)) {
            return;
        }

        NameAndId profile = new NameAndId(player.getGameProfile());
        boolean serverControlled = server != null && (server.isDedicatedServer() || !server.isSingleplayerOwner(profile));
        boolean operator = canPlayerConfigure(server, player);
        ServerPlayNetworking.send(player, new ServerConfigPayload(serverControlled, operator, ModConfig.serializeAllSettings()));
    }
}
