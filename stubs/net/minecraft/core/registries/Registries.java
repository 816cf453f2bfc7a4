// Minecraft stand-in.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public class Registries {
    public static final ResourceKey<Registry<CreativeModeTab>> f_279569_ = new ResourceKey<>(ResourceLocation.parse("creative_mode_tab"));
    public static final ResourceKey<Registry<Item>> f_256913_ = new ResourceKey<>(ResourceLocation.parse("item"));
}
