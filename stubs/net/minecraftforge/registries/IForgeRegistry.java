// Forge stand-in.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<V> {
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    /**
     * Registers at any time and overwrites a repeated id, while Forge's registry is locked outside
     * registration and rejects a repeated id.
     */
    public void register(ResourceLocation id, V value) { entries.put(id, value); }
    public V getValue(ResourceLocation id) { return entries.get(id); }
    public Set<ResourceLocation> getKeys() { return entries.keySet(); }
    public Collection<V> getValues() { return entries.values(); }

    public ResourceLocation getKey(V value) {
        return entries.entrySet().stream().filter(entry -> entry.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }
}
