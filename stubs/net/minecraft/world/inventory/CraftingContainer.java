// Minecraft stand-in.
package net.minecraft.world.inventory;

import java.util.Arrays;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class CraftingContainer implements Container {
    private final int width, height;
    private final ItemStack[] items;

    public CraftingContainer(int width, int height) {
        this.width = width;
        this.height = height;
        Arrays.fill(items = new ItemStack[width * height], ItemStack.f_41583_);
    }

    public int m_39347_() { return width; }
    public int m_39346_() { return height; }
    /**
     * A slot past the end throws here, where Minecraft gives the empty stack.
     */
    public ItemStack m_8020_(int slot) { return items[slot]; }
    public void setItem(int slot, ItemStack stack) { items[slot] = stack; }
}
