/*
 * Gives Mod Menu a factory that builds ModSettingsScreen from the parent screen it is handed.
 */
package in2bubble.allinone.veinminer.treefelle.client.gui;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public final class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return ModSettingsScreen::new;
    }
}
