package in2bubble.allinone.veinminer.treefelle;

import static in2bubble.allinone.veinminer.treefelle.client.AllInOneVeinMinerTreeFelleClient.*;
import static org.junit.jupiter.api.Assertions.*;

import com.terraformersmc.modmenu.ModMenu;

import in2bubble.allinone.veinminer.treefelle.client.gui.ModSettingsScreen;
import in2bubble.allinone.veinminer.treefelle.config.ModConfig;
import in2bubble.allinone.veinminer.treefelle.network.SyncCustomBlocksPayload;

import java.nio.file.Files;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.server.players.NameAndId;

import org.junit.jupiter.api.Test;

/**
 * Server, clients and screens share one JVM, as a client and its integrated server do, so they
 * share ModConfig. A client clamps what it receives, so a clamped edit shows a round trip.
 */
class SettingsSyncTest {
    @Test
    void joinTellsEachClientWhetherTheServerControlsItsSettings() {
        new Harness(false, "Owner");
        assertFalse(serverControlled);
        assertTrue(clientIsServerOperator);
        new Harness(true, "Guest");
        assertTrue(serverControlled);
        assertFalse(clientIsServerOperator);
    }

    @Test
    void operatorEditIsClampedSavedAndSentBack() throws Exception {
        Harness h = new Harness(true, "Op");
        h.server.getPlayerList().op(new NameAndId(h.player.getGameProfile()));
        requestServerConfig();
        h.tick(1);
        ModConfig.isShovelEnabled = false;
        ModConfig.customEntryLimit = 9999;
        syncSettingsToServer();
        h.tick(1);
        assertEquals(ModConfig.MAX_CUSTOM_ENTRY_LIMIT, ModConfig.customEntryLimit);
        assertTrue(Files.readString(Harness.CONFIG_FILE).contains("\"isShovelEnabled\": false"));
    }

    @Test
    void nonOperatorEditIsRefusedAndAnsweredWithTheServerSettings() {
        Harness h = new Harness(true, "Guest");
        ModConfig.isTreeEnabled = false;
        String edited = ModConfig.serializeAllSettings();
        ModConfig.isTreeEnabled = true;
        serverControlled = false;
        ClientPlayNetworking.send(new SyncCustomBlocksPayload(edited));
        h.tick(1);
        assertTrue(ModConfig.isTreeEnabled);
        assertTrue(serverControlled);
    }

    @Test
    void nonOperatorRequestsTheServerSettingsAndAVanillaServerLeavesControlLocal() {
        Harness h = new Harness(true, "Guest");
        ModConfig.customEntryLimit = 9999;
        syncSettingsToServer();
        h.tick(1);
        assertEquals(ModConfig.MAX_CUSTOM_ENTRY_LIMIT, ModConfig.customEntryLimit);
        new Minecraft().connect(h.server, "Vanilla", false);
        syncSettingsToServer();
        assertTrue(canEditSettings());
    }

    @Test
    void pauseMenuButtonOpensSettingsAndDoneSendsThemToTheServer() throws Exception {
        Harness h = new Harness(false, "Owner");
        h.client.setScreenAndShow(new PauseScreen(true));
        assertTrue(h.client.draw(0, 0).stream().anyMatch(line -> line.startsWith("text 'All-in-One Options'")));
        // GameMenuMixin's button is invisible; a click at its place opens the settings.
        h.client.screen.mouseClicked(213, 214);
        assertInstanceOf(ModSettingsScreen.class, h.client.screen);
        h.client.screen.click("Tree felling: ON");
        ModConfig.customEntryLimit = 9999;
        h.client.screen.click("Done");
        assertInstanceOf(PauseScreen.class, h.client.screen);
        h.tick(1);
        assertEquals(ModConfig.MAX_CUSTOM_ENTRY_LIMIT, ModConfig.customEntryLimit);
        assertTrue(Files.readString(Harness.CONFIG_FILE).contains("\"isTreeEnabled\": false"));
    }

    @Test
    void nonOperatorSeesSettingsThroughModMenuButCannotChangeThem() {
        Harness h = new Harness(true, "Guest");
        h.client.setScreenAndShow(ModMenu.getConfigScreen(AllInOneVeinMinerTreeFelle.MOD_ID, null));
        assertInstanceOf(ModSettingsScreen.class, h.client.screen);
        h.client.screen.click("Tree felling: ON");
        assertTrue(ModConfig.isTreeEnabled);
    }
}
