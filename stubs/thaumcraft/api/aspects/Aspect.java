// Thaumcraft API stand-in.
package thaumcraft.api.aspects;

public class Aspect {
    public static final tc4revival.aspect.Aspect TAINT = tc4revival.aspect.TCAspects.VITIUM;
}
