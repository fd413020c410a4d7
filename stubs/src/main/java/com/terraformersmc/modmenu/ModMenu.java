// Stand-in for Mod Menu.
package com.terraformersmc.modmenu;

import com.terraformersmc.modmenu.api.*;
import net.minecraft.client.gui.screens.*;

public interface ModMenu {
    static Screen getConfigScreen(String modid, Screen parent) {
        return net.fabricmc.loader.impl.FabricLoaderImpl.INSTANCE.getEntrypoints(modid, "modmenu", ModMenuApi.class).stream().findFirst()
                .map(api -> (Screen) api.getModConfigScreenFactory().create(parent)).orElse(null);
    }
}
