// Thaumcraft API stand-in.
package thaumcraft.api.research;

public class ResearchCategories {
    public static boolean enabled(String key) {
        return thaumcraft.api.config.RevivalConfig.of(key.split(":")[0]).map(config -> config.enabled()).orElse(true);
    }
}
