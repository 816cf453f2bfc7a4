// Thaumcraft revival stand-in.
package tc4revival;

import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import tc4revival.content.*;

@net.minecraftforge.fml.common.Mod("thaumcraft")
public class Thaumcraft {
    public Thaumcraft() {
        TCItems.ITEMS.register(FMLJavaModLoadingContext.get().getModEventBus());
        TCCreativeTabs.TABS.register(FMLJavaModLoadingContext.get().getModEventBus());
    }
}
