/*
 * Supplies the item-form renderer for the destabilizer. It reuses DestabilizerRenderer.draw, so
 * the item shows the same model as the placed block, with the closed texture and an arm angle of
 * 0. The renderer is built on the first request and kept in the field, so each extension instance
 * builds only one renderer and one baked model.
 */
package galretec.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class DestabilizerItemExtension implements IClientItemExtensions {
    private BlockEntityWithoutLevelRenderer renderer;

    /**
     * Lazily creates and caches the renderer that draws the destabilizer model for the item.
     */
    @Override
    public BlockEntityWithoutLevelRenderer getCustomRenderer() {
        return this.renderer == null
                ? (this.renderer = new BlockEntityWithoutLevelRenderer(Minecraft.m_91087_().m_167982_(), Minecraft.m_91087_().m_167973_()) {
            // The model is baked once, when the renderer is created, not on every draw.
            private final ModelPart model = DestabilizerModel.createBodyLayer().m_171564_();
            @Override
            public void m_108829_(ItemStack stack, ItemDisplayContext transformType, PoseStack pose, MultiBufferSource buffers, int light, int overlay) {
                DestabilizerRenderer.draw(model, false,0, pose, buffers, light, overlay);
            }
        })
                : this.renderer;
    }
}
