package in2bubble.allinone.veinminer.treefelle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.terraformersmc.modmenu.ModMenu;

import in2bubble.allinone.veinminer.treefelle.client.gui.ModSettingsScreen;
import in2bubble.allinone.veinminer.treefelle.config.ModConfig;

import java.nio.file.Files;

import net.minecraft.client.gui.screens.PauseScreen;

import org.junit.jupiter.api.Test;

class SettingsScreenTest {
    @Test
    void pauseMenuButtonOpensSettingsAndDoneSendsThemToTheServer() throws Exception {
        Harness h = new Harness(false, "Owner");
        h.client.setScreenAndShow(new PauseScreen(true));
        assertTrue(h.client.draw(0, 0).stream().anyMatch(line -> line.startsWith("text 'All-in-One Options'")));
        // GameMenuMixin's button is invisible; a click at its place opens the settings.
        h.client.screen.mouseClicked(h.client.screen.width / 2, h.client.screen.height / 4 + 154);
        assertInstanceOf(ModSettingsScreen.class, h.client.screen);

        h.client.screen.click("Tree felling: ON");
        ModConfig.customEntryLimit = 9999;
        h.client.screen.click("Done");
        assertInstanceOf(PauseScreen.class, h.client.screen);
        h.tick(1);
        // The clamp shows that the server took the edit and sent it back.
        assertEquals(ModConfig.MAX_CUSTOM_ENTRY_LIMIT, ModConfig.customEntryLimit);
        assertTrue(Files.readString(Harness.CONFIG_FILE).contains("\"isTreeEnabled\": false"));
    }

    @Test
    void nonOperatorSeesSettingsThroughModMenuButCannotChangeThem() {
        Harness h = new Harness(true, "Guest");
        h.client.setScreenAndShow(ModMenu.getConfigScreen(AllInOneVeinMinerTreeFelle.MOD_ID, new PauseScreen(true)));
        assertInstanceOf(ModSettingsScreen.class, h.client.screen);
        assertFalse(h.client.screen.widgets.get(0).active);
        h.client.screen.click("Tree felling: ON");
        assertTrue(ModConfig.isTreeEnabled);
    }
}
