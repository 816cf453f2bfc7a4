// Minecraft stand-in: records what it draws into, and draws nothing.
package net.minecraft.client.model.geom;

import java.util.Map;

public class ModelPart {
    private final Map<String, ModelPart> children;
    public float f_104204_;
    public Object drawnInto;

    public ModelPart(Map<String, ModelPart> children) { this.children = children; }

    /**
     * Unknown names give null here; Minecraft throws.
     */
    public ModelPart m_171324_(String name) { return children.get(name); }

    public void m_104301_(com.mojang.blaze3d.vertex.PoseStack pose, Object consumer, int light, int overlay) { drawnInto = consumer; }
}
