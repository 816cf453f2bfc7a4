/*
 * A thin floor block whose block entity does the real work. The block sets rendering and outline,
 * creates DestabilizerBlockEntity and hooks in that entity's static tick. If the block is removed
 * on the server while its entity is open and an aura node sits directly above, the node is made
 * tainted and fading and an explosion follows. The nested Item attaches a client-side extension
 * for drawing the item.
 */
package galretec;

import galretec.client.DestabilizerItemExtension;

import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import tc4revival.content.AuraNodeBlockEntity;
import tc4revival.content.AuraNodeModifier;
import tc4revival.content.AuraNodeType;

import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aspects.AspectList;
import thaumcraft.api.nodes.NodeApi;

public class DestabilizerBlock extends BaseEntityBlock {
    public DestabilizerBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283906_)
                .m_60978_(5.0F)
                .m_60999_()
                .m_60955_());
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        // The block is drawn by a block entity renderer, not by block models.
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    public VoxelShape m_7947_(BlockState state, BlockGetter level, BlockPos pos) {
        // Covers the full 16 by 16 footprint but is only 1 of 16 pixels high.
        return Block.m_49796_(0, 0, 0, 16, 1, 16);
    }

    @Override
    public boolean canEntityDestroy(BlockState state, BlockGetter level, BlockPos pos, Entity entity) {
        return false;
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // Runs only on the server, and only when the state is replaced by a different block, so a
        // state change that stays within the destabilizer does not trigger the blast.
        if (!level.f_46443_ && !state.m_60713_(newState.m_60734_())
                && level.m_7702_(pos) instanceof DestabilizerBlockEntity tile && tile.open
                && level.m_7702_(pos.m_7494_()) instanceof AuraNodeBlockEntity node) {
            tile.open = false;
            NodeApi.configure(node, new AspectList().add(Aspect.TAINT, 1), AuraNodeType.TAINTED, AuraNodeModifier.FADING, false);
            // A power 2 explosion centred one block above, at the node.
            level.m_254849_(null, pos.m_123341_() + 0.5, pos.m_123342_() + 1.5, pos.m_123343_() + 0.5, 2F,
                    Level.ExplosionInteraction.BLOCK);
        }
        // The super call comes after the check because it removes the block entity that the check
        // reads.
        super.m_6810_(state, level, pos, newState, movedByPiston);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new DestabilizerBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // There is no side check here; the entity's tick separates the server logic from the spin
        // that also runs on the client.
        return m_152132_(type, ArcaneEngineering.DESTABILIZER_TILE.get(), DestabilizerBlockEntity::tick);
    }

    public static class Item extends BlockItem {
        public Item(Block block) {
            super(block, new net.minecraft.world.item.Item.Properties());
        }

        @Override
        public void initializeClient(Consumer<IClientItemExtensions> consumer) {
            consumer.accept(new DestabilizerItemExtension());
        }
    }
}
