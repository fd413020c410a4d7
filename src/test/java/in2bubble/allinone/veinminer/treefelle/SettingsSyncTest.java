package in2bubble.allinone.veinminer.treefelle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import in2bubble.allinone.veinminer.treefelle.client.AllInOneVeinMinerTreeFelleClient;
import in2bubble.allinone.veinminer.treefelle.config.ModConfig;
import in2bubble.allinone.veinminer.treefelle.network.SyncCustomBlocksPayload;

import java.nio.file.Files;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.server.players.NameAndId;

import org.junit.jupiter.api.Test;

/** Server and clients share one JVM here, as a client and its integrated server do, so they share ModConfig. */
class SettingsSyncTest {
    @Test
    void joinTellsEachClientWhetherTheServerControlsItsSettings() {
        new Harness(false, "Owner");
        assertFalse(AllInOneVeinMinerTreeFelleClient.serverControlled);
        assertTrue(AllInOneVeinMinerTreeFelleClient.clientIsServerOperator);

        new Harness(true, "Guest");
        assertTrue(AllInOneVeinMinerTreeFelleClient.serverControlled);
        assertFalse(AllInOneVeinMinerTreeFelleClient.clientIsServerOperator);
    }

    @Test
    void operatorEditIsClampedSavedAndSentBack() throws Exception {
        Harness h = new Harness(true, "Op");
        h.server.getPlayerList().op(new NameAndId(h.player.getGameProfile()));
        AllInOneVeinMinerTreeFelleClient.requestServerConfig();
        h.tick(1);
        assertTrue(AllInOneVeinMinerTreeFelleClient.clientIsServerOperator);

        ModConfig.isShovelEnabled = false;
        ModConfig.customEntryLimit = 9999;
        AllInOneVeinMinerTreeFelleClient.syncSettingsToServer();
        h.tick(1);
        assertEquals(ModConfig.MAX_CUSTOM_ENTRY_LIMIT, ModConfig.customEntryLimit);
        String saved = Files.readString(Harness.CONFIG_FILE);
        assertTrue(saved.contains("\"isShovelEnabled\": false") && saved.contains("\"customEntryLimit\": 256"), saved);
    }

    @Test
    void nonOperatorEditIsRefusedAndAnsweredWithTheServerSettings() {
        Harness h = new Harness(true, "Guest");
        ModConfig.isTreeEnabled = false;
        String edited = ModConfig.serializeAllSettings();
        ModConfig.isTreeEnabled = true;
        AllInOneVeinMinerTreeFelleClient.serverControlled = false;

        ClientPlayNetworking.send(new SyncCustomBlocksPayload(edited));
        h.tick(1);
        assertTrue(ModConfig.isTreeEnabled);
        assertTrue(AllInOneVeinMinerTreeFelleClient.serverControlled);
    }

    @Test
    void nonOperatorAsksForTheServerSettingsAndAClientWithoutAModdedServerFallsBackToLocal() {
        Harness h = new Harness(true, "Guest");
        ModConfig.customEntryLimit = 9999;
        AllInOneVeinMinerTreeFelleClient.syncSettingsToServer();
        h.tick(1);
        assertEquals(ModConfig.MAX_CUSTOM_ENTRY_LIMIT, ModConfig.customEntryLimit);
        assertFalse(AllInOneVeinMinerTreeFelleClient.canEditSettings());

        new Minecraft().connect(h.server, "Vanilla", false);
        h.tick(1);
        AllInOneVeinMinerTreeFelleClient.syncSettingsToServer();
        assertFalse(AllInOneVeinMinerTreeFelleClient.serverControlled);
        assertTrue(AllInOneVeinMinerTreeFelleClient.canEditSettings());
    }
}
