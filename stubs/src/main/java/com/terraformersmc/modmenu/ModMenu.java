// Stand-in for Mod Menu.
package com.terraformersmc.modmenu;
import net.minecraft.client.gui.screens.*;

public interface ModMenu {
    static Screen getConfigScreen(String modid, Screen parent) {
        for (var api : net.fabricmc.loader.impl.FabricLoaderImpl.INSTANCE.getEntrypoints(modid, "modmenu", com.terraformersmc.modmenu.api.ModMenuApi.class)) return api.getModConfigScreenFactory().create(parent);
        return null;
    }
}
