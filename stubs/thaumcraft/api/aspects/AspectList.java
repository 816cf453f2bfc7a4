// Thaumcraft API stand-in.
package thaumcraft.api.aspects;

import java.util.*;

public class AspectList {
    public final Map<tc4revival.aspect.Aspect, Integer> amounts = new LinkedHashMap<>();

    public AspectList add(tc4revival.aspect.Aspect aspect, int amount) {
        amounts.merge(aspect, amount, Integer::sum);
        return this;
    }
}
