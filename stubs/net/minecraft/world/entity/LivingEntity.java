// Minecraft stand-in.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

public class LivingEntity extends Entity {
    private final Map<EquipmentSlot, ItemStack> slots = new EnumMap<>(EquipmentSlot.class);
    public RandomSource random = new RandomSource(System.nanoTime());

    public ItemStack m_6844_(EquipmentSlot slot) { return slots.getOrDefault(slot, ItemStack.f_41583_); }
    /**
     * Only stores the stack; Minecraft also plays the equip sound.
     */
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { slots.put(slot, stack); }
    public RandomSource m_217043_() { return random; }
}
