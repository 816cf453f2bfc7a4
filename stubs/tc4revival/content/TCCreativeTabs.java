// Thaumcraft revival stand-in.
package tc4revival.content;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.registries.*;

public class TCCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.f_279569_, "thaumcraft");
    public static final RegistryObject<CreativeModeTab> THAUMCRAFT = TABS.register("thaumcraft", () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("itemGroup.thaumcraft"))
            .m_257501_((parameters, output) -> WandParts.Rod.values().forEach(rod ->
                    output.m_246342_(((CastingWandItem) TCItems.CASTING_WAND.get()).create(rod, WandParts.Cap.IRON, false, true))))
            .m_257652_());
}
