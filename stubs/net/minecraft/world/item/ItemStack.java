// Minecraft stand-in: equal by item and tag, as a creative tab's entries are.
package net.minecraft.world.item;

import java.util.Objects;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(new Item(new Item.Properties()));
    private final Item item;
    private final ICapabilityProvider capabilities;
    private CompoundTag tag;

    public ItemStack(ItemLike item) {
        this.item = item.m_5456_();
        capabilities = this.item.initCapabilities(this, null);
    }

    public Item m_41720_() { return item; }
    /**
     * No count is kept, so only the empty item counts as empty; Minecraft also treats a count of
     * zero as empty.
     */
    public boolean m_41619_() { return item == f_41583_.item; }
    public boolean m_150930_(Item other) { return item == other; }
    public static boolean m_150942_(ItemStack a, ItemStack b) { return a.item == b.item && Objects.equals(a.tag, b.tag); }
    public CompoundTag getOrCreateTag() { return tag == null ? tag = new CompoundTag() : tag; }

    public <T> LazyOptional<T> getCapability(Capability<T> capability) {
        return capabilities == null ? LazyOptional.empty() : capabilities.getCapability(capability, null);
    }

    @Override public boolean equals(Object other) { return other instanceof ItemStack stack && m_150942_(this, stack); }
    @Override public int hashCode() { return Objects.hash(item, tag); }
    @Override public String toString() { return ForgeRegistries.ITEMS.getKey(item) + (tag == null ? "" : " " + tag); }
}
