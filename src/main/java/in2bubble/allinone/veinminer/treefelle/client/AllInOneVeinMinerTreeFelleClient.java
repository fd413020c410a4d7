/*
 * Client half of the settings sync: each ServerConfigPayload stores its two flags and overwrites
 * the local ModConfig with the server's settings, clamped the same way as on the server.
 * syncSettingsToServer pushes local edits only when this client may change them; otherwise it asks
 * for a fresh copy, whose reply replaces the edits.
 */
package in2bubble.allinone.veinminer.treefelle.client;

import in2bubble.allinone.veinminer.treefelle.AllInOneVeinMinerTreeFelle;
import in2bubble.allinone.veinminer.treefelle.config.ModConfig;
import in2bubble.allinone.veinminer.treefelle.network.RequestServerConfigPayload;
import in2bubble.allinone.veinminer.treefelle.network.ServerConfigPayload;
import in2bubble.allinone.veinminer.treefelle.network.SyncCustomBlocksPayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AllInOneVeinMinerTreeFelleClient implements ClientModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger(AllInOneVeinMinerTreeFelle.MOD_ID);
    /**
     * Defaults leave editing open until a server payload says otherwise.
     */
    public static boolean serverControlled = false;
    public static boolean clientIsServerOperator = true;
    
    @Override
    public void onInitializeClient() {
        ClientPlayNetworking.registerGlobalReceiver(ServerConfigPayload.TYPE, (payload, context) ->
                context.client().execute(() -> {
                    serverControlled = payload.serverControlled();
                    clientIsServerOperator = payload.operator();
                    ModConfig.deserializeAllSettings(payload.data(), true);
                    ModConfig.clampCustomEntryCounts();
                    ModConfig.clampCustomEntryLimit();
                })
        );

        LOGGER.info("All-in-One VeinMiner & TreeFelle v" + AllInOneVeinMinerTreeFelle.MOD_VERSION + " - Client Initialized (modauthor)");
    }

    public static void syncSettingsToServer() {
        // A non-operator on a server-controlled world sends nothing and instead requests the
        // server copy, which discards their local changes when it arrives.
        if (serverControlled && !clientIsServerOperator) {
            requestServerConfig();
            return;
        }

        if (ClientPlayNetworking.canSend(SyncCustomBlocksPayload.TYPE)) {
            String data = ModConfig.serializeAllSettings();
            ClientPlayNetworking.send(new SyncCustomBlocksPayload(data));
        }
    }

    public static void requestServerConfig() {
        if (ClientPlayNetworking.canSend(RequestServerConfigPayload.TYPE)) {
            ClientPlayNetworking.send(new RequestServerConfigPayload());
        } else {
            // If the request channel is unavailable, the server has not registered it, so both
            // flags go back to the defaults that allow local editing.
            serverControlled = false;
            clientIsServerOperator = true;
        }
    }

    /**
     * True when settings are not server-controlled, or when this client is an operator.
     */
    public static boolean canConfigureServerSettings() {
        return !serverControlled || clientIsServerOperator;
    }

    public static boolean canEditSettings() {
        return canConfigureServerSettings();
    }
}
