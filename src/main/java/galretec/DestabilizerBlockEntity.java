/*
 * A block entity that charges from energy fed in from below. Once it is full and an aura node sits
 * directly above, it opens that node by making it hungry. While open it spends RUN_COST energy
 * each tick; when it can no longer pay, it closes, usually returning the node to normal but
 * otherwise tainting it and exploding. The static tick runs this logic on the server and advances
 * angle on both sides, and the saved and update data carry energy, open, speed and angle to
 * clients.
 */
package galretec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.IEnergyStorage;

import tc4revival.content.AuraNodeBlockEntity;
import tc4revival.content.AuraNodeModifier;
import tc4revival.content.AuraNodeType;
import tc4revival.content.TCSounds;

import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aspects.AspectList;
import thaumcraft.api.nodes.NodeApi;

public class DestabilizerBlockEntity extends BlockEntity {
    public static final int CAPACITY = 100_000;
    public static final int RUN_COST = 100;
    private int energy;
    public boolean open;
    public float angle, previousAngle, speed;
    /**
     * Holds the handed-out energy capability: invalidateCaps invalidates it, and reviveCaps
     * replaces it with a fresh one over the same storage.
     */
    private LazyOptional<IEnergyStorage> capability = LazyOptional.empty();

    private final IEnergyStorage storage = new IEnergyStorage() {
        @Override
        public int receiveEnergy(int maxReceive, boolean simulate) {
            // Receives nothing on the client or before a level is set, so energy changes only on
            // the server.
            if (f_58857_ == null || f_58857_.f_46443_ || maxReceive <= 0) {
                return 0;
            }
            // Accepts only up to the free space: with 99,950 stored, an offer of 100 takes 50.
            int received = Math.min(maxReceive, CAPACITY - energy);
            if (!simulate && received > 0) {
                energy += received;
                m_6596_();
            }
            return received;
        }

        @Override
        public int extractEnergy(int maxExtract, boolean simulate) {
            return 0;
        }

        @Override
        public int getEnergyStored() {
            return energy;
        }

        @Override
        public int getMaxEnergyStored() {
            return CAPACITY;
        }

        @Override
        public boolean canExtract() {
            return false;
        }

        @Override
        public boolean canReceive() {
            return true;
        }
    };

    public DestabilizerBlockEntity(BlockPos pos, BlockState state) {
        super(ArcaneEngineering.DESTABILIZER_TILE.get(), pos, state);
        capability = LazyOptional.of(() -> storage);
    }

    public int energy() {
        return energy;
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        // Energy is exposed only on the bottom face; every other face and capability falls through
        // to the default.
        return cap == ForgeCapabilities.ENERGY && side == Direction.DOWN ? capability.cast() : super.getCapability(cap, side);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        capability.invalidate();
    }

    @Override
    public void reviveCaps() {
        super.reviveCaps();
        capability = LazyOptional.of(() -> storage);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, DestabilizerBlockEntity tile) {
        if (!level.f_46443_) {
            boolean wasOpen = tile.open;
            BlockEntity above = level.m_7702_(pos.m_7494_());
            if (!tile.open) {
                if (tile.energy >= RUN_COST) {
                    // Speed follows the charge fraction raised to the power 2.5, scaled to 24 at
                    // full charge. Half charge gives about 0.177 times 24, roughly 4.24 degrees
                    // per tick.
                    tile.speed = (float) (Math.pow(tile.energy / (double) CAPACITY, 2.5) * 24D);
                } else if (tile.speed > 1.5F) {
                    // Without enough charge, the spin slows by 0.1 per tick until it reaches 1.5
                    // or less. It then stops once the angle is within 1.5 of a multiple of 90, and
                    // the angle is reset to 0.
                    tile.speed = Math.max(0, tile.speed - 0.1F);
                } else if (tile.angle % 90F <= 1.5F) {
                    tile.speed = 0;
                    tile.angle = 0;
                }
                // Opening needs exactly CAPACITY stored and empties the store, so staying open
                // needs at least RUN_COST to arrive before each later tick.
                if (tile.energy == CAPACITY && above instanceof AuraNodeBlockEntity node) {
                    NodeApi.edit(node, NodeApi.getBase(node), AuraNodeType.HUNGRY, node.nodeModifier());
                    tile.open = true;
                    tile.energy = 0;
                    level.m_5594_(null, pos, TCSounds.RUNIC_SHIELD_CHARGE.get(), SoundSource.BLOCKS, 1F, 1F);
                }
            } else if (above instanceof AuraNodeBlockEntity node) {
                if (tile.energy >= RUN_COST) {
                    tile.energy -= RUN_COST;
                } else {
                    tile.open = false;
                    // When the charge runs out, a random draw below 0.75 returns the node to
                    // normal with a fail sound; otherwise the node is tainted and fading and a
                    // power 2 explosion follows above.
                    if (level.f_46441_.m_188501_() < 0.75F) {
                        NodeApi.edit(node, NodeApi.getBase(node), AuraNodeType.NORMAL, node.nodeModifier());
                        level.m_5594_(null, pos, TCSounds.CRAFT_FAIL.get(), SoundSource.BLOCKS, 1F, 1F);
                    } else {
                        NodeApi.configure(node, new AspectList().add(Aspect.TAINT, 1), AuraNodeType.TAINTED, AuraNodeModifier.FADING, false);
                        level.m_254849_(null, pos.m_123341_() + 0.5, pos.m_123342_() + 1.5, pos.m_123343_() + 0.5, 2F,
                                Level.ExplosionInteraction.BLOCK);
                    }
                }
            } else {
                // If the node above is gone, the entity closes without touching any node.
                tile.open = false;
            }
            if (tile.open || wasOpen || tile.speed > 0) {
                tile.m_6596_();
            }
            // Pushes the block state to clients whenever open changes, and otherwise when m_46467_
            // is a multiple of 10.
            if (wasOpen != tile.open || level.m_46467_() % 10 == 0) {
                level.m_7260_(pos, state, state, 3);
            }
        }
        // Runs on both sides, so clients advance angle themselves, with previousAngle keeping the
        // value from the last tick.
        tile.previousAngle = tile.angle;
        tile.angle = (tile.angle + tile.speed) % 360;
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128405_("Energy", energy);
        tag.m_128379_("open", open);
        tag.m_128350_("speed", speed);
        tag.m_128350_("angle", angle);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Loaded values are clamped to the ranges the tick produces: energy 0..CAPACITY and speed
        // 0..24, with the angle reduced modulo 360.
        energy = Math.max(0, Math.min(CAPACITY, tag.m_128451_("Energy")));
        open = tag.m_128471_("open");
        speed = Math.max(0, Math.min(24, tag.m_128457_("speed")));
        angle = tag.m_128457_("angle") % 360;
        // Setting previousAngle to the loaded angle avoids a jump between the old angle and the
        // newly loaded one.
        previousAngle = angle;
    }

    @Override
    public CompoundTag m_5995_() {
        return m_187482_();
    }

    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public AABB getRenderBoundingBox() {
        // The render box is the block grown by 0.25 on every side.
        return new AABB(f_58858_).m_82400_(0.25D);
    }

    @Override
    public Packet m_58483_() {
        return getUpdatePacket();
    }
}
