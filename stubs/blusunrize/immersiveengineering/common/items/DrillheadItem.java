// Immersive Engineering stand-in.
package blusunrize.immersiveengineering.common.items;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.*;

public class DrillheadItem extends Item {
    public final DrillHeadPerm perms;

    public DrillheadItem(DrillHeadPerm perms) {
        super(new Properties().m_41487_(1));
        this.perms = perms;
    }

    public int getHeadDamage(ItemStack stack) { return stack.getOrCreateTag().m_128451_("headDamage"); }
    public void setHeadDamage(ItemStack stack, int damage) { stack.getOrCreateTag().m_128405_("headDamage", damage); }
    public int getMaximumHeadDamage(ItemStack stack) { return perms.maxDamage(); }
    public void damageHead(ItemStack stack, int amount) { setHeadDamage(stack, getHeadDamage(stack) + amount); }

    public record DrillHeadPerm(String name, TagKey<Item> repairTag, int size, int depth, Tiers tier, float speed, int attack,
            int maxDamage, ResourceLocation texture) {}
}
