// Immersive Engineering stand-in.
package blusunrize.immersiveengineering.api.tool;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public interface IUpgradeableTool {
    String getUpgradeType(ItemStack tool);

    default CompoundTag getUpgrades(ItemStack tool) { return (CompoundTag) tool.getOrCreateTag().getOrDefault("upgrades", new CompoundTag()); }

    /** The workbench's routine. */
    default void recalculateUpgrades(ItemStack tool, java.util.List<ItemStack> installed) {
        CompoundTag data = new CompoundTag();
        for (ItemStack stack : installed) {
            if (stack.m_41720_() instanceof IUpgrade upgrade && upgrade.getUpgradeTypes(stack).contains(getUpgradeType(tool))
                    && upgrade.canApplyUpgrades(tool, stack)) upgrade.applyUpgrades(tool, stack, data);
        }
        tool.getOrCreateTag().put("upgrades", data);
    }
}
