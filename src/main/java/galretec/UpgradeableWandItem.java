package galretec;

import blusunrize.immersiveengineering.api.tool.IUpgradeableTool;

import net.minecraft.world.item.ItemStack;

import tc4revival.content.CastingWandItem;

/**
 * An Immersive Engineering upgradeable tool of type WAND, so the wand upgrades install in it.
 */
public class UpgradeableWandItem extends CastingWandItem implements IUpgradeableTool {
    public UpgradeableWandItem() {
        super(new Properties().m_41487_(1));
    }

    @Override
    public String getUpgradeType(ItemStack stack) {
        return "WAND";
    }
}
