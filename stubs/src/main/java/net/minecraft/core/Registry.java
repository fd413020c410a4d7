// Stand-in for Minecraft's Registry; with a default id, unknown values and ids map to the default as in the game.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public class Registry<T> {
    private final Map<Identifier, T> byId = new HashMap<>();
    private final Map<T, Identifier> ids = new HashMap<>();
    private final Identifier defaultId;

    public Registry(Identifier defaultId) { this.defaultId = defaultId; }

    public void register(Identifier id, T value) {
        byId.put(id, value);
        ids.put(value, id);
    }

    public Identifier getKey(T value) { return ids.getOrDefault(value, defaultId); }

    public T getValue(Identifier id) { return byId.containsKey(id) ? byId.get(id) : byId.get(defaultId); }

    public Holder.Reference<T> getOrThrow(ResourceKey<T> key) {
        if (!byId.containsKey(key.location())) {
            throw new IllegalStateException("Missing element " + key);
        }
        return new Holder.Reference<>(key, byId.get(key.location()));
    }
}
