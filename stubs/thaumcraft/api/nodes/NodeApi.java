// Thaumcraft API stand-in.
package thaumcraft.api.nodes;

import tc4revival.content.*;
import thaumcraft.api.aspects.AspectList;

public class NodeApi {
    public static AspectList getBase(AuraNodeBlockEntity node) { return node.aspects; }

    public static void edit(AuraNodeBlockEntity node, AspectList aspects, AuraNodeType type, AuraNodeModifier modifier) {
        node.aspects = aspects;
        node.type = type;
        node.modifier = modifier;
    }

    public static void configure(AuraNodeBlockEntity node, AspectList aspects, AuraNodeType type, AuraNodeModifier modifier, boolean flag) {
        edit(node, aspects, type, modifier);
    }
}
