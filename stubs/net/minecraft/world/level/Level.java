// Minecraft stand-in.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class Level implements BlockGetter {
    public static final BlockState AIR = new Block(BlockBehaviour.Properties.m_284310_()).m_49966_();
    public final boolean f_46443_;
    public RandomSource f_46441_ = new RandomSource(System.nanoTime());
    /** What it was asked to do, in order. */
    public final List<String> events = new ArrayList<>();
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> entities = new HashMap<>();
    private long time;

    public Level(boolean clientSide) { f_46443_ = clientSide; }

    public BlockEntity m_7702_(BlockPos pos) { return entities.get(pos); }
    public BlockState getBlockState(BlockPos pos) { return states.getOrDefault(pos, AIR); }
    public long m_46467_() { return time; }

    /**
     * Takes no flags and returns nothing; unlike Minecraft, it sends no neighbour or client
     * updates.
     */
    public void setBlock(BlockPos pos, BlockState state) {
        BlockState old = getBlockState(pos);
        states.put(pos, state);
        old.m_60734_().m_6810_(old, this, pos, state, false);
        if (!old.m_60713_(state.m_60734_())) {
            entities.remove(pos);
            if (state.m_60734_() instanceof BaseEntityBlock block) setBlockEntity(block.m_142194_(pos, state));
        }
    }

    public void setBlockEntity(BlockEntity entity) {
        entity.f_58857_ = this;
        entities.put(entity.f_58858_, entity);
    }

    public void removeBlockEntity(BlockPos pos) { entities.remove(pos); }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void tick() {
        for (BlockEntity entity : List.copyOf(entities.values())) {
            BlockState state = getBlockState(entity.f_58858_);
            BlockEntityTicker ticker = state.m_60734_() instanceof BaseEntityBlock block ? block.m_142354_(this, state, entity.type) : null;
            if (ticker != null) ticker.tick(this, entity.f_58858_, state, entity);
        }
        time++;
    }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        events.add("sound " + sound.location());
    }

    /**
     * Only logs, where Minecraft returns the Explosion and breaks blocks.
     */
    public void m_254849_(Entity source, double x, double y, double z, float power, ExplosionInteraction interaction) {
        events.add("explode " + x + " " + y + " " + z + " " + power);
    }

    public void m_7260_(BlockPos pos, BlockState old, BlockState now, int flags) { events.add("update"); }

    public enum ExplosionInteraction { BLOCK }
}
