package galretec.client;

import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/**
 * The part root, a one-pixel slab over the block's 16×16 footprint, holds the arms that turn.
 */
public class DestabilizerModel {
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        // The renderers flip Y: model y 24 is the block's bottom.
        PartDefinition root = mesh.m_171576_().m_171599_("root",
                CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-8, 23, -8, 16, 1, 16), PartPose.f_171404_);
        root.m_171599_("arms", CubeListBuilder.m_171558_().m_171514_(0, 17).m_171481_(-7, -2, -1, 14, 2, 2)
                .m_171514_(0, 21).m_171481_(-1, -2, -7, 2, 2, 14), PartPose.m_171419_(0, 23, 0));
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }
}
