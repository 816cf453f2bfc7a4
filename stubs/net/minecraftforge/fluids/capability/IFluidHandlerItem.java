// Forge stand-in.
package net.minecraftforge.fluids.capability;

/**
 * Forge's version also declares getContainer, which this stub leaves out.
 */
public interface IFluidHandlerItem extends IFluidHandler {}
