// Forge stand-in: one tank, kept in the stack's tag.
package net.minecraftforge.fluids.capability.templates;

import static net.minecraftforge.registries.ForgeRegistries.FLUIDS;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;

public class FluidHandlerItemStack implements IFluidHandlerItem, ICapabilityProvider {
    private final CompoundTag tag;
    private final int capacity;

    public FluidHandlerItemStack(ItemStack container, int capacity) {
        // The tag is created and kept from construction in this stub, while Forge's handler reads
        // the container's tag on each call and only adds one when filling.
        tag = container.getOrCreateTag();
        this.capacity = capacity;
    }

    public boolean canFillFluidType(FluidStack fluid) { return true; }

    public FluidStack getFluidInTank(int tank) {
        return tag.containsKey("Fluid") ? new FluidStack(FLUIDS.getValue(ResourceLocation.parse((String) tag.get("Fluid"))), tag.m_128451_("Amount")) : FluidStack.EMPTY;
    }

    private FluidStack move(FluidStack held, int amount, FluidAction action) {
        if (action == FluidAction.EXECUTE && amount != 0) {
            tag.put("Fluid", FLUIDS.getKey(held.getFluid()).toString());
            tag.m_128405_("Amount", getFluidInTank(0).getAmount() + amount);
        }
        return new FluidStack(held.getFluid(), Math.abs(amount));
    }

    /**
     * Forge's fill also returns 0 when the container stack holds more than one item, and this stub
     * has no such check.
     */
    public int fill(FluidStack resource, FluidAction action) {
        FluidStack held = getFluidInTank(0);
        boolean fits = !resource.isEmpty() && canFillFluidType(resource) && (held.isEmpty() || held.getFluid() == resource.getFluid());
        return fits ? move(resource, Math.min(capacity - held.getAmount(), resource.getAmount()), action).getAmount() : 0;
    }

    public FluidStack drain(int maxDrain, FluidAction action) {
        FluidStack held = getFluidInTank(0);
        // Draining the tank to nothing keeps the Fluid key here with an amount of 0, whereas Forge
        // removes the fluid from the container's tag.
        return held.isEmpty() || maxDrain <= 0 ? FluidStack.EMPTY : move(held, -Math.min(held.getAmount(), maxDrain), action);
    }

    public <T> LazyOptional<T> getCapability(Capability<T> capability, net.minecraft.core.Direction side) {
        return capability == ForgeCapabilities.FLUID_HANDLER_ITEM ? LazyOptional.of(() -> this).cast() : LazyOptional.empty();
    }
}
