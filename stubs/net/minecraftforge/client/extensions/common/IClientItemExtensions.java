// Forge stand-in.
package net.minecraftforge.client.extensions.common;

public interface IClientItemExtensions {
    /**
     * Null here, unlike Forge, whose default returns the game's shared item renderer.
     */
    default net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer getCustomRenderer() { return null; }
}
