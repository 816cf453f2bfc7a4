// Forge stand-in.
package net.minecraftforge.fluids.capability;

import net.minecraftforge.fluids.FluidStack;

/**
 * Forge's interface also declares getTanks, getTankCapacity, isFluidValid and a drain that takes a
 * FluidStack, which this stub does not.
 */
public interface IFluidHandler {
    FluidStack getFluidInTank(int tank);
    int fill(FluidStack resource, FluidAction action);
    FluidStack drain(int maxDrain, FluidAction action);

    enum FluidAction { EXECUTE, SIMULATE }
}
