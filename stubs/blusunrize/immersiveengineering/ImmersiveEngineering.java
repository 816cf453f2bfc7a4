// Immersive Engineering stand-in.
package blusunrize.immersiveengineering;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;

/**
 * Registers only the treated stick and biodiesel, where the real mod registers far more.
 */
@Mod("immersiveengineering")
public class ImmersiveEngineering {
    public ImmersiveEngineering() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        DeferredRegister<Item> items = DeferredRegister.create(ForgeRegistries.ITEMS, "immersiveengineering");
        items.register("stick_treated", () -> new Item(new Item.Properties()));
        items.register(bus);
        DeferredRegister<Fluid> fluids = DeferredRegister.create(ForgeRegistries.FLUIDS, "immersiveengineering");
        fluids.register("biodiesel", Fluid::new);
        fluids.register(bus);
    }
}
