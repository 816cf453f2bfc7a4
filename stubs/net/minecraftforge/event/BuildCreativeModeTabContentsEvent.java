// Forge stand-in.
package net.minecraftforge.event;

import java.util.Collection;
import net.minecraft.world.item.*;

public record BuildCreativeModeTabContentsEvent(CreativeModeTab getTab, Collection<ItemStack> getEntries) implements CreativeModeTab.Output {
    public void m_246342_(ItemStack stack) { getEntries.add(stack); }
}
