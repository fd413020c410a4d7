/*
 * Each test builds a Harness, dedicated or single-player, and joins as an operator or a guest. It
 * then changes settings on the client side, sends them through syncSettingsToServer, the Done
 * button or a raw SyncCustomBlocksPayload, ticks the server, and checks what the server applied,
 * saved or sent back. A value only the server would change, or a field only its reply would reset,
 * shows that the round trip happened.
 */
package in2bubble.allinone.veinminer.treefelle;

import static in2bubble.allinone.veinminer.treefelle.client.AllInOneVeinMinerTreeFelleClient.*;
import static in2bubble.allinone.veinminer.treefelle.config.ModConfig.*;
import static org.junit.jupiter.api.Assertions.*;

import com.terraformersmc.modmenu.ModMenu;

import in2bubble.allinone.veinminer.treefelle.client.gui.ModSettingsScreen;
import in2bubble.allinone.veinminer.treefelle.network.SyncCustomBlocksPayload;

import java.nio.file.Files;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.server.players.NameAndId;

import org.junit.jupiter.api.Test;

/** Server and clients share ModConfig; a clamped limit shows the server sent the settings back. */
class SettingsSyncTest {
    @Test
    void operatorEditIsAppliedClampedSavedAndSentBack() throws Exception {
        Harness h = new Harness(true, "Op");
        // Operator status is granted after the join. The client then asks again for the server
        // settings, and a tick delivers the answer before the edit is synced.
        h.server.getPlayerList().op(new NameAndId(h.player.getGameProfile()));
        requestServerConfig();
        h.tick(1);
        isShovelEnabled = false;
        customEntryLimit = 9999;
        syncSettingsToServer();
        h.tick(1);
        assertEquals(MAX_CUSTOM_ENTRY_LIMIT, customEntryLimit);
        // The server also wrote the file, with the shovel setting taken from the client.
        assertTrue(Files.readString(Harness.CONFIG_FILE).contains("\"isShovelEnabled\": false"));
    }

    @Test
    void nonOperatorEditIsRefusedAndAnsweredWithTheServerSettings() {
        Harness h = new Harness(true, "Guest");
        isTreeEnabled = false;
        // Only the string carries the change. Restoring the field means a false value afterwards
        // could only come from the server applying the edit.
        String edited = serializeAllSettings();
        isTreeEnabled = true;
        // Cleared so that seeing it true again shows the server's answer arrived.
        serverControlled = false;
        ClientPlayNetworking.send(new SyncCustomBlocksPayload(edited));
        h.tick(1);
        assertTrue(isTreeEnabled && serverControlled);
    }

    @Test
    void joinTellsWhoControlsTheSettingsAndANonOperatorRequestsThemInsteadOfSending() {
        new Harness(false, "Owner");
        assertTrue(!serverControlled && clientIsServerOperator);
        Harness h = new Harness(true, "Guest");
        assertTrue(serverControlled && !clientIsServerOperator);
        customEntryLimit = 9999;
        // For this guest the sync still ends with the server's settings coming back, clamped.
        syncSettingsToServer();
        h.tick(1);
        assertEquals(MAX_CUSTOM_ENTRY_LIMIT, customEntryLimit);
        new Minecraft().connect(h.server, "Vanilla", false);
        syncSettingsToServer();
        assertTrue(canEditSettings());
    }

    @Test
    void pauseMenuButtonOpensSettingsAndDoneSendsThemToTheServer() throws Exception {
        Harness h = new Harness(false, "Owner");
        h.client.setScreenAndShow(new PauseScreen(true));
        assertTrue(h.client.draw(0, 0).stream().anyMatch(line -> line.startsWith("text 'All-in-One Options'")));
        h.client.screen.mouseClicked(213, 214);
        h.client.screen.click("Tree felling: ON");
        customEntryLimit = 9999;
        // Done saves, sends, and returns to the pause screen, as the next assertion shows.
        h.client.screen.click("Done");
        assertInstanceOf(PauseScreen.class, h.client.screen);
        h.tick(1);
        assertEquals(MAX_CUSTOM_ENTRY_LIMIT, customEntryLimit);
        assertTrue(Files.readString(Harness.CONFIG_FILE).contains("\"isTreeEnabled\": false"));
    }

    @Test
    void nonOperatorSeesSettingsThroughModMenuButCannotChangeThem() {
        Harness h = new Harness(true, "Guest");
        // Opened through Mod Menu's config-screen lookup, with no parent screen.
        h.client.setScreenAndShow(ModMenu.getConfigScreen(AllInOneVeinMinerTreeFelle.MOD_ID, null));
        assertInstanceOf(ModSettingsScreen.class, h.client.screen);
        // The button is there, but clicking it as a guest leaves the setting on.
        h.client.screen.click("Tree felling: ON");
        assertTrue(isTreeEnabled);
    }
}
