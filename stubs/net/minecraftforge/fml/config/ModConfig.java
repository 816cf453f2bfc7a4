// Forge stand-in.
package net.minecraftforge.fml.config;

public record ModConfig(Type type, net.minecraftforge.common.ForgeConfigSpec spec, String modId, String fileName) {
    /**
     * Only SERVER exists here, and Forge also has COMMON and CLIENT.
     */
    public enum Type { SERVER }
}
