/*
 * Draws the destabilizer model for placed block entities, and through the static draw method for
 * the item form as well. Each draw pushes the pose, offsets and mirrors it, and sets the arms
 * part's rotation from an angle given in degrees. It then picks the open or closed texture and
 * pops the pose, so the caller's transforms are left unchanged.
 */
package galretec.client;

import galretec.ArcaneEngineering;
import galretec.DestabilizerBlockEntity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class DestabilizerRenderer implements BlockEntityRenderer<DestabilizerBlockEntity> {
    private final ModelPart model;

    public DestabilizerRenderer(BlockEntityRendererProvider.Context context) {
        this.model = DestabilizerModel.createBodyLayer().m_171564_();
    }

    @Override public void m_6922_(DestabilizerBlockEntity tile, float partial, PoseStack pose, MultiBufferSource buffers, int light, int overlay) {
        // The angle is interpolated between ticks: angle 90 with speed 4 at partial 0.5 draws at
        // 92 degrees.
        draw(model, tile.open, tile.angle + partial * tile.speed, pose, buffers, light, overlay);
    }

    public static void draw(ModelPart model, boolean open, float angle, PoseStack pose, MultiBufferSource buffers, int light, int overlay) {
        // The matching pop at the end keeps this offset and flip local to the draw.
        pose.m_85836_(); pose.m_85837_(.5, 1.5, .5); pose.m_85841_(1, -1, -1);
        model.m_171324_("root").m_171324_("arms").f_104204_ = (float)Math.toRadians(angle);
        ResourceLocation texture = ArcaneEngineering.id("textures/models/destabilizer" + (open ? "_open" : "") + ".png");
        model.m_104301_(pose, buffers.m_6299_(RenderType.m_110458_(texture)), light, overlay);
        pose.m_85849_();
    }
}
