// Forge stand-in.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final IForgeRegistry<T> registry;
    private final String modid;
    private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(IForgeRegistry<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <T> DeferredRegister<T> create(IForgeRegistry<T> registry, String modid) { return new DeferredRegister<>(registry, modid); }

    @SuppressWarnings("unchecked")
    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key, String modid) {
        return create((IForgeRegistry<T>) ForgeRegistries.ALL.get(key.location()), modid);
    }

    @SuppressWarnings("unchecked")
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> object = new RegistryObject<>(ResourceLocation.fromNamespaceAndPath(modid, name));
        entries.put((RegistryObject<T>) object, supplier);
        return object;
    }

    /**
     * Listens for the registry object itself rather than Forge's RegisterEvent. Entries added
     * after that post are silently never registered, where Forge's register throws.
     */
    public void register(IEventBus bus) {
        bus.addListener((IForgeRegistry<?> filling) -> {
            if (filling == registry) entries.forEach((object, supplier) -> registry.register(object.id, object.value = supplier.get()));
        });
    }

    public Collection<RegistryObject<T>> getEntries() { return entries.keySet(); }
}
