/*
 * Defines a single-stack upgrade item that reports the upgrade type "WAND", accepts any target,
 * and records itself by adding one to an integer counter. That counter is stored in the upgrade
 * data under this item's key.
 */
package galretec;

import blusunrize.immersiveengineering.api.tool.IUpgrade;

import java.util.Set;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class WandUpgradeItem extends Item implements IUpgrade {
    public final String key;

    public WandUpgradeItem(String upgrade) {
        super(new Properties().m_41487_(1));
        key = upgrade;
    }

    @Override
    public Set<String> getUpgradeTypes(ItemStack stack) {
        // The only upgrade type reported is "WAND".
        return Set.of("WAND");
    }
    @Override
    public boolean canApplyUpgrades(ItemStack target, ItemStack upgrade) { return true; }
    @Override
    public void applyUpgrades(ItemStack target, ItemStack upgrade, CompoundTag data) {
        // Reads the current count under the key and stores it plus one, so the same upgrade
        // applied twice leaves 2.
        data.m_128405_(key, data.m_128451_(key) + 1);
    }
}
