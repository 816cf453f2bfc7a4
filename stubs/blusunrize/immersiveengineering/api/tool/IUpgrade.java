// Immersive Engineering stand-in.
package blusunrize.immersiveengineering.api.tool;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public interface IUpgrade {
    java.util.Set<String> getUpgradeTypes(ItemStack stack);
    boolean canApplyUpgrades(ItemStack target, ItemStack upgrade);
    void applyUpgrades(ItemStack target, ItemStack upgrade, CompoundTag data);
}
