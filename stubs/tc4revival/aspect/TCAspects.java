// Thaumcraft revival stand-in.
package tc4revival.aspect;

import java.util.List;

public class TCAspects {
    public static final Aspect VITIUM = new Aspect("vitium");
    private static final TCAspects CATALOG = new TCAspects();
    private final List<Aspect> primals = List.of("aer", "terra", "ignis", "aqua", "ordo", "perditio").stream().map(Aspect::new).toList();

    public static TCAspects catalog() { return CATALOG; }
    public List<Aspect> primals() { return primals; }
}
