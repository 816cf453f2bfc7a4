/*
 * Defines drill heads whose name, ingot tag, numeric stats and texture all come from one flag:
 * thaumium when false, void when true. The void head reports zero damage and ignores damageHead,
 * so it never wears down. The thaumium head keeps its inherited damage within bounds.
 */
package galretec;

import blusunrize.immersiveengineering.common.items.DrillheadItem;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tiers;

public class ArcaneDrillHeadItem extends DrillheadItem {
    private final boolean voidMetal;

    public ArcaneDrillHeadItem(boolean voidMetal) {
        super(new DrillHeadPerm(voidMetal ? "void" : "thaumium",
                TagKey.m_203882_(Registries.f_256913_, ResourceLocation.parse("forge:ingots/" + (voidMetal ? "void" : "thaumium"))),
                3, 1, Tiers.DIAMOND, voidMetal ? 12F : 10F, voidMetal ? 7 : 6,
                voidMetal ? 4000 : 3000, ArcaneEngineering.id("item/drill_" + (voidMetal ? "void" : "thaumium"))));
        this.voidMetal = voidMetal;
    }

    public void damageHead(ItemStack stack, int amount) {
        if (!voidMetal) {
            // Clamps the sum into 0..maximum. For example, with a maximum of 3000 and 2990 stored,
            // adding 20 stores 3000, and a negative amount can never push the value below 0.
            setHeadDamage(stack, Math.max(0, Math.min(getMaximumHeadDamage(stack), getHeadDamage(stack) + amount)));
        }
    }

    @Override
    public int getHeadDamage(ItemStack stack) {
        return voidMetal ? 0 : super.getHeadDamage(stack);
    }
}
