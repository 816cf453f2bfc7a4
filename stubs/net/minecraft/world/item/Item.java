// Minecraft stand-in.
package net.minecraft.world.item;

import java.util.List;
import java.util.function.Consumer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

public class Item implements ItemLike {
    /**
     * Properties are ignored, stack size included, where Minecraft's Item reads them.
     */
    public Item(Properties properties) {}
    public Item m_5456_() { return this; }
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {}
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) { return null; }
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) { return null; }
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {}

    public static class Properties {
        public Properties m_41487_(int maxStackSize) { return this; }
    }
}
