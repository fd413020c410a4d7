// Stand-in for Fabric Loader: runs the entrypoints named in fabric.mod.json files.
package net.fabricmc.loader.impl;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.fabricmc.api.*;

public class FabricLoaderImpl implements net.fabricmc.loader.api.FabricLoader {
    public static final FabricLoaderImpl INSTANCE = new FabricLoaderImpl();
    public final List<Mod> mods = new ArrayList<>();
    public record Mod(String id, Map<String, List<String>> entrypoints, List<String> mixins) {}
    FabricLoaderImpl() {
        try {
            for (var url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json")))
                try (var in = new InputStreamReader(url.openStream(), "UTF-8")) { mods.add(new com.google.gson.Gson().fromJson(in, Mod.class)); }
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }
    public static void launch() {
        INSTANCE.getEntrypoints(null, "main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        INSTANCE.getEntrypoints(null, "client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
    }
    public Path getConfigDir() { var dir = Path.of(System.getProperty("fabric.configDir", "config")); dir.toFile().mkdirs(); return dir; }
    /**
     * Builds new instances on every call, where Fabric Loader creates each entrypoint object once
     * and reuses it.
     */
    public <T> List<T> getEntrypoints(String modId, String key, Class<T> type) {
        return mods.stream().filter(m -> modId == null || modId.equals(m.id())).flatMap(m -> m.entrypoints().getOrDefault(key, List.of()).stream()).map(name -> {
            try { return type.cast(Class.forName(name).getDeclaredConstructor().newInstance()); } catch (ReflectiveOperationException e) { throw new RuntimeException(e); }
        }).toList();
    }
}
