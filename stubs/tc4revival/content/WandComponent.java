// Thaumcraft revival stand-in.
package tc4revival.content;

public record WandComponent(String legacyItem, int metadata, String path) {
    public static java.util.List<WandComponent> all() {
        return java.util.List.of(new WandComponent("WandCap", 0, "wand_cap_iron"), new WandComponent("WandCap", 1, "wand_cap_gold"),
                new WandComponent("WandRod", 0, "wand_rod_greatwood"));
    }
}
