// Stand-in for Mod Menu: opens a mod's config screen through its "modmenu" entrypoints.
package com.terraformersmc.modmenu;

import com.terraformersmc.modmenu.api.ModMenuApi;
import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.client.gui.screens.Screen;

public final class ModMenu {
    private ModMenu() {}

    /** The first config screen the mod's entrypoints give, or null when it has none. */
    public static Screen getConfigScreen(String modid, Screen parent) {
        for (ModMenuApi api : FabricLoaderImpl.INSTANCE.getEntrypoints(modid, "modmenu", ModMenuApi.class)) {
            Screen screen = api.getModConfigScreenFactory().create(parent);
            if (screen != null) {
                return screen;
            }
        }
        return null;
    }
}
