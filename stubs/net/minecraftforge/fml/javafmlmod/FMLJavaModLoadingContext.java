// Forge stand-in.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext extends net.minecraftforge.fml.ModLoadingContext {
    private final IEventBus bus;

    public FMLJavaModLoadingContext(String modId, IEventBus bus) {
        super(modId);
        this.bus = bus;
    }

    /**
     * Forge reaches this through the context's extension, while here the current context itself is
     * cast.
     */
    public static FMLJavaModLoadingContext get() { return (FMLJavaModLoadingContext) net.minecraftforge.fml.ModLoadingContext.get(); }
    public IEventBus getModEventBus() { return bus; }
}
