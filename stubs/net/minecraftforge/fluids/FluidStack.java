// Forge stand-in.
package net.minecraftforge.fluids;

import net.minecraft.world.level.material.Fluid;

public record FluidStack(Fluid getFluid, int getAmount) {
    /**
     * EMPTY holds a null fluid in this stub, while Forge's holds Fluids.EMPTY.
     */
    public static final FluidStack EMPTY = new FluidStack(null, 0);

    public boolean isEmpty() { return getFluid == null || getAmount <= 0; }
}
