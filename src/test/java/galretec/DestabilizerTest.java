/*
 * Drives the destabilizer block entity in a server level, with an aura node placed at
 * POS.m_7494_(). It covers charging through the energy capability, opening (which turns the node
 * HUNGRY), closing when energy runs short (which restores the node or, on a high draw, taints it
 * and explodes), spin, clamping of saved state, breaking the block, and both renderers. JUnit
 * builds a new instance for each test, so every test gets a fresh level, node (modifier PALE) and
 * tile, and tick() and offer() are the shared way in.
 */
package galretec;

import static galretec.ArcaneEngineering.*;
import static net.minecraft.core.Direction.*;
import static org.junit.jupiter.api.Assertions.*;
import static tc4revival.content.AuraNodeModifier.*;
import static tc4revival.content.AuraNodeType.*;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.*;
import tc4revival.content.AuraNodeBlockEntity;

class DestabilizerTest {
    static final BlockPos POS = new BlockPos(0, 64, 0);
    Level level = new net.minecraft.server.level.ServerLevel();
    AuraNodeBlockEntity node = new AuraNodeBlockEntity(POS.m_7494_());
    DestabilizerBlockEntity tile;

    @BeforeEach
    void place() throws Exception {
        ModLoader.load(net.minecraftforge.api.distmarker.Dist.CLIENT);
        level.setBlock(POS, DESTABILIZER.get().m_49966_());
        level.setBlockEntity(node);
        node.modifier = PALE;
        // Setting the block created its block entity, which is fetched back from the level.
        tile = (DestabilizerBlockEntity) level.m_7702_(POS);
    }

    /**
     * Feeds energy into one side's energy capability without simulating; -1 means that side
     * exposes none.
     */
    static int offer(DestabilizerBlockEntity tile, Direction side, int energy) {
        return tile.getCapability(ForgeCapabilities.ENERGY, side).map(storage -> storage.receiveEnergy(energy, false)).orElse(-1);
    }

    /**
     * Fixes nextFloat to draw, offers energy from below, clears events so that only this tick's
     * remain, ticks once, and returns the node type, modifier, open flag and stored energy.
     */
    List<Object> tick(int energy, float draw) {
        level.f_46441_ = new RandomSource(0) {
            public float nextFloat() { return draw; }
        };
        offer(tile, DOWN, energy);
        level.events.clear();
        level.tick();
        return List.of(node.type, node.modifier, tile.open, tile.energy());
    }

    @Test
    void energyFromBelowFillsItAndFullChargeMakesTheNodeHungryUntilRunningShortTurnsItBack() {
        DestabilizerBlockEntity client = new DestabilizerBlockEntity(POS, null);
        new Level(true).setBlockEntity(client);
        // There is no capability from above (-1), a client-side tile accepts nothing (0), and 150
        // 000 offered from below stops at the 100 000 the tile holds.
        assertEquals(List.of(-1, 0, 100_000), List.of(offer(tile, UP, 9), offer(client, DOWN, 9), offer(tile, DOWN, 150_000)));
        var aspects = node.aspects;
        // A full charge is spent entirely on opening, which makes the node HUNGRY while its
        // aspects object stays the same instance.
        assertEquals(List.of(HUNGRY, PALE, true, 0), tick(0, 0));
        assertSame(aspects, node.aspects);
        assertEquals(List.of("sound thaumcraft:runicshieldcharge", "changed", "update"), level.events);
        // With 150 offered and 50 kept, holding the node open took 100 this tick.
        assertEquals(List.of(HUNGRY, PALE, true, 50), tick(150, 0));
        // 50 is short of that, so the tile closes and the node is NORMAL again; a draw of 0.74
        // does not taint, whereas 0.75 does in the next test.
        assertEquals(List.of(NORMAL, PALE, false, 50), tick(0, 0.74F));
        assertEquals(List.of("sound thaumcraft:craftfail", "changed", "update"), level.events);
    }

    @Test
    void runningShortOneTimeInFourTaintsTheNodeAndExplodesButNotWhenTheNodeIsGone() {
        tick(100_000, 0);
        // Running short with a draw of 0.75 turns the node TAINTED and FADING, replaces its
        // aspects with one TAINT, and gives an explosion event in place of the fail sound.
        assertEquals(List.of(TAINTED, FADING, false, 0), tick(0, 0.75F));
        assertEquals(Map.of(thaumcraft.api.aspects.Aspect.TAINT, 1), node.aspects.amounts);
        assertEquals(List.of("explode 0.5 65.5 0.5 2.0", "changed", "update"), level.events);
        tick(100_000, 0);
        // Once the node is removed from the level, the same short tick leaves the detached node as
        // the reopening left it (HUNGRY) and logs no explosion.
        level.removeBlockEntity(POS.m_7494_());
        assertEquals(List.of(HUNGRY, FADING, false, 0), tick(0, 0.75F));
        assertEquals(List.of("changed", "update"), level.events);
    }

    @Test
    void spinFollowsChargeDecaysWithoutAndUpdatesEveryTenthTick() {
        level.removeBlockEntity(POS.m_7494_());
        tick(50_000, 0);
        // One tick at 50 000 leaves both speed and angle at 4.24.
        assertEquals(List.of(4.24F, 4.24F), List.of(Math.round(tile.speed * 100) / 100F, Math.round(tile.angle * 100) / 100F));
        CompoundTag tag = tile.m_187482_();
        // Cutting Energy to 50 through a save and reload leaves too little charge to spin on.
        tag.m_128405_("Energy", 50);
        tile.m_142466_(tag);
        for (int i = 0; i < 10; i++) level.tick();
        // Ten ticks take speed from 4.24 down to 3.24, an average of 0.1 per tick.
        assertEquals(3.24, tile.speed, 0.01);
        // events were last cleared before the helper's tick, so this count covers eleven ticks,
        // which give two updates.
        assertEquals(2, Collections.frequency(level.events, "update"));
    }

    @Test
    void savedStateLoadsClampedAndTravelsInTheUpdatePacket() {
        CompoundTag tag = new CompoundTag();
        tag.putAll(Map.of("Energy", 200_000, "open", true, "speed", 30F, "angle", -400F));
        tile.m_142466_(tag);
        // Out-of-range values come back clamped: energy 200 000 to 100 000, speed 30 to 24, and
        // angle -400 to -40, one full turn less.
        assertEquals("{Energy=100000, angle=-40.0, open=true, speed=24.0}", tile.m_5995_().toString());
        // The update packet carries exactly the update tag.
        assertEquals(tile.m_5995_(), ((ClientboundBlockEntityDataPacket) tile.m_58483_()).tag());
        tag.putAll(Map.of("Energy", -5, "speed", -5F));
        tile.m_142466_(tag);
        // Negative energy and speed are raised to 0, while angle, still -40, is left untouched.
        assertEquals("{Energy=0, angle=-40.0, open=true, speed=0.0}", tile.m_5995_().toString());
    }

    @Test
    void removingTheOpenBlockUnderANodeTaintsItAndExplodes() {
        // canEntityDestroy says false, even with null arguments.
        assertFalse(DESTABILIZER.get().canEntityDestroy(null, level, POS, null));
        tile.open = true;
        // Placing the same state again while open must neither close the tile nor explode; the
        // event list, never cleared in this test, shows only the later explosion.
        level.setBlock(POS, DESTABILIZER.get().m_49966_());
        level.setBlock(POS, Level.AIR);
        // Removing the open block taints the node, closes the tile and explodes.
        assertEquals(List.of(TAINTED, false, List.of("explode 0.5 65.5 0.5 2.0")), List.of(node.type, tile.open, level.events));
        level.setBlock(POS, DESTABILIZER.get().m_49966_());
        level.setBlock(POS, Level.AIR);
        // A second removal, with the tile no longer open, adds no event.
        assertEquals(1, level.events.size());
    }

    /**
     * Both renderers must keep their ModelPart in a private field named model, which is read here
     * by reflection.
     */
    static ModelPart model(Object renderer) throws ReflectiveOperationException {
        var field = renderer.getClass().getDeclaredField("model");
        field.setAccessible(true);
        return (ModelPart) field.get(renderer);
    }

    @Test
    @SuppressWarnings("unchecked")
    void renderersTurnTheArmsAndPickTheTextureOfTheState() throws ReflectiveOperationException {
        var renderer = ((BlockEntityRendererProvider<DestabilizerBlockEntity>) EntityRenderersEvent.RegisterRenderers.PROVIDERS.get(DESTABILIZER_TILE.get()))
                .create(new BlockEntityRendererProvider.Context());
        List<IClientItemExtensions> extensions = new ArrayList<>();
        DESTABILIZER_ITEM.get().initializeClient(extensions::add);
        BlockEntityWithoutLevelRenderer item = extensions.get(0).getCustomRenderer();
        // The item renderer is built once and handed out again on each call.
        assertSame(item, extensions.get(0).getCustomRenderer());
        List<RenderType> asked = new ArrayList<>();
        // Records each RenderType asked for and returns it as the consumer, so ModelPart's
        // drawnInto holds the type each model drew with.
        MultiBufferSource buffers = type -> asked.add(type) ? type : null;
        PoseStack pose = new PoseStack();
        tile.angle = 90;
        tile.speed = 10;
        tile.open = true;
        renderer.m_6922_(tile, 0.5F, pose, buffers, 0, 0);
        item.m_108829_(null, ItemDisplayContext.NONE, pose, buffers, 0, 0);
        // Partial tick 0.5 with angle 90 and speed 10 puts the arms at 95°, matching 90 + 10 ×
        // 0.5; the item renderer has no tile and leaves them at 0.
        assertEquals(List.of((float) Math.toRadians(95), 0F), List.of(model(renderer).m_171324_("root").m_171324_("arms").f_104204_,
                model(item).m_171324_("root").m_171324_("arms").f_104204_));
        // Each model drew exactly once, in the order the types were asked for.
        assertEquals(asked, List.of(model(renderer).drawnInto, model(item).drawnInto));
        // The open tile takes the open texture, and the item takes the plain one.
        assertEquals(List.of(id("textures/models/destabilizer_open.png"), id("textures/models/destabilizer.png")), asked.stream().map(RenderType::texture).toList());
        // Every push was popped.
        assertTrue(pose.clear());
    }
}
