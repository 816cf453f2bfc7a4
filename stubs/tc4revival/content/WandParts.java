// Thaumcraft revival stand-in: an unqualified id is the revival's own.
package tc4revival.content;

import java.util.*;

public class WandParts {
    private static <T> T put(Map<String, T> parts, String id, T part) {
        parts.put(id, part);
        return part;
    }

    private static <T> T require(Map<String, T> parts, String id) {
        T part = parts.get(id.contains(":") ? id : "thaumcraft:" + id);
        if (part == null) throw new IllegalArgumentException("Unknown wand part " + id);
        return part;
    }

    public record Rod(String id) {
        private static final Map<String, Rod> RODS = new LinkedHashMap<>();
        static { register("thaumcraft:wood"); }

        public static Rod register(String id) { return put(RODS, id, new Rod(id)); }
        public static Rod require(String id) { return WandParts.require(RODS, id); }
        public static Collection<Rod> values() { return RODS.values(); }
    }

    public static class Cap {
        private static final Map<String, Cap> CAPS = new LinkedHashMap<>();
        public static final Cap IRON = register("thaumcraft:iron", null, 0, 1, ""), GOLD = register("thaumcraft:gold", null, 1, 3, "CAP_gold");
        public final String id, item, research;
        public final int metadata, craftCost;

        private Cap(String id, String item, int metadata, int craftCost, String research) {
            this.id = id;
            this.item = item;
            this.metadata = metadata;
            this.craftCost = craftCost;
            this.research = research;
        }

        public static Cap register(String id, String item, int metadata, int craftCost, String research) {
            return put(CAPS, id, new Cap(id, item, metadata, craftCost, research));
        }

        public static Cap require(String id) { return WandParts.require(CAPS, id); }
        public static Collection<Cap> values() { return CAPS.values(); }
        public String research() { return research; }
    }
}
