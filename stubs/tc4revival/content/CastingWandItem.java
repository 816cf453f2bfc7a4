// Thaumcraft revival stand-in.
package tc4revival.content;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.*;

public class CastingWandItem extends Item {
    public CastingWandItem(Properties properties) { super(properties); }

    public ItemStack create(WandParts.Rod rod, WandParts.Cap cap, boolean sceptre, boolean charged) {
        ItemStack stack = new ItemStack(this);
        CompoundTag tag = stack.getOrCreateTag();
        tag.put("rod", rod.id());
        tag.put("cap", cap.id);
        tag.m_128379_("sceptre", sceptre);
        tag.m_128379_("charged", charged);
        return stack;
    }
}
