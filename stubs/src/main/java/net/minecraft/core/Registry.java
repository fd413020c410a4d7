// Stand-in for Minecraft's Registry.
package net.minecraft.core;
import java.util.*;
import net.minecraft.resources.*;

public class Registry<T> {
    Map<Identifier, T> byId = new HashMap<>();
    Map<T, Identifier> ids = new HashMap<>();
    public void register(Identifier id, T v) { byId.put(id, v); ids.put(v, id); }
    public Identifier getKey(T v) { return ids.get(v); }
    /**
     * A missing key throws NullPointerException here, not Minecraft's IllegalStateException.
     */
    public Holder.Reference<T> getOrThrow(ResourceKey<T> key) { return new Holder.Reference<>(Objects.requireNonNull(byId.get(key.location()))); }
}
