// Thaumcraft API stand-in.
package thaumcraft.api.config;

import java.util.*;
import java.util.function.Supplier;
import net.minecraftforge.common.ForgeConfigSpec;

public class RevivalConfig {
    private static final Map<String, RevivalConfig> BY_MOD = new HashMap<>();
    private ForgeConfigSpec spec;

    public RevivalConfig(ForgeConfigSpec.Builder builder, boolean enabled, Supplier<String> profile) {
        builder.define("enabled", enabled);
        BY_MOD.put(net.minecraftforge.fml.ModLoadingContext.get().modId, this);
    }

    public void bind(ForgeConfigSpec spec) { this.spec = spec; }
    public boolean enabled() { return (boolean) spec.get("enabled"); }
    public static Optional<RevivalConfig> of(String modId) { return Optional.ofNullable(BY_MOD.get(modId)); }
}
