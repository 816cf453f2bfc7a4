// Forge stand-in.
package net.minecraftforge.fml;

import java.util.*;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    public static final List<ModConfig> CONFIGS = new ArrayList<>();
    static ModLoadingContext active;
    public final String modId;

    protected ModLoadingContext(String modId) { this.modId = modId; }

    /**
     * Returns whichever context the loader set last, not a per-thread one as in Forge.
     */
    public static ModLoadingContext get() { return active; }

    public void registerConfig(ModConfig.Type type, net.minecraftforge.common.ForgeConfigSpec spec, String fileName) {
        CONFIGS.add(new ModConfig(type, spec, modId, fileName));
    }
}
