/*
 * Builds the server-side revival settings for this mod from a shared RevivalConfig definition and
 * registers them under their own TOML file. The static block runs in a fixed order: create the
 * builder, let RevivalConfig add its entries, build the spec, then bind the config to it.
 * `register` is what hands the spec to the mod loader.
 */
package galretec;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

import tc4revival.config.TCConfig;

import thaumcraft.api.config.RevivalConfig;

public class RevivalFeatures {
    public static final RevivalConfig CONFIG;
    public static final ForgeConfigSpec SPEC;

    static {
        var builder = new ForgeConfigSpec.Builder();
        // The config must add its entries to the builder before `build()`, or the spec would lack
        // them. The supplier defers reading the profile setting until it is needed.
        CONFIG = new RevivalConfig(builder, true, () -> TCConfig.SERVER.revival.profile());
        SPEC = builder.build();
        // Binding comes after the spec is built, so the config reads from the finished spec.
        CONFIG.bind(SPEC);
    }

    public static void register() {
        // Registered as a SERVER config, under its own file name.
        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, SPEC, "galretec-revival-server.toml");
    }
}
