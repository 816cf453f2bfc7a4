/*
 * Exercises the impulse boots end to end: the fuel tank and tooltip, thrust applied by the
 * server's end-phase player tick once controls arrive, the flight permit that follows, and the
 * client tick that sends controls. player() builds each wearer, fuels its boots and points the
 * single Minecraft instance's connection at it, so a later CHANNEL.sendToServer reaches the most
 * recently built player. tick() then drives one server tick and reads the speed back.
 */
package galretec;

import static net.minecraft.world.entity.EquipmentSlot.FEET;
import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;
import static net.minecraftforge.event.TickEvent.Phase.END;
import static org.junit.jupiter.api.Assertions.*;

import galretec.BootsNetwork.Controls;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent.*;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler.FluidAction;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.*;

class BootsTest {
    @BeforeAll
    static void load() throws Exception {
        // Loads once per class with the client dist; all four tests share the registries, channel
        // and event bus it sets up.
        ModLoader.load(Dist.CLIENT);
    }

    static Fluid biodiesel() {
        return ForgeRegistries.FLUIDS.getValue(ResourceLocation.parse("immersiveengineering:biodiesel"));
    }

    /**
     * Returns what the item's fluid handler accepted when filling without simulating: 0 when it
     * refuses the fluid, or -1 if the stack has no fluid handler at all.
     */
    static int fill(ItemStack boots, Fluid fluid, int amount) {
        return boots.getCapability(ForgeCapabilities.FLUID_HANDLER_ITEM).map(tank -> tank.fill(new FluidStack(fluid, amount), FluidAction.EXECUTE)).orElse(-1);
    }

    /** Wears boots with the fuel and is the client's player on the integrated server. */
    static ServerPlayer player(int fuel, boolean draw) {
        ServerPlayer player = new ServerPlayer(new ServerLevel());
        player.setItemSlot(FEET, new ItemStack(ArcaneEngineering.BOOTS.get()));
        fill(player.m_6844_(FEET), biodiesel(), fuel);
        // nextBoolean always gives draw: with true a thrusting tick burns one unit (100 to 99),
        // and with false the hovering player keeps all 100.
        player.random = new RandomSource(0) {
            public boolean nextBoolean() { return draw; }
        };
        // Each call repoints the shared connection, so packets sent to the server afterwards are
        // handled for this newest player.
        Minecraft.m_91087_().connection = new ServerGamePacketListenerImpl(player);
        return player;
    }

    /**
     * Sets tickCount and a purely vertical speed, posts one end-phase player tick and returns that
     * component afterwards, so a player the boots leave alone gives speed back unchanged.
     */
    static double tick(ServerPlayer player, int tickCount, double speed) {
        player.f_19797_ = tickCount;
        player.m_20334_(0, speed, 0);
        EVENT_BUS.post(new TickEvent.PlayerTickEvent(END, player));
        return player.m_20184_().f_82480_;
    }

    @Test
    void bootsTankTakesOnlyBiodieselAndBurnsOneUnitAtATime() {
        ItemStack boots = player(0, true).m_6844_(FEET);
        assertFalse(ImpulseBootsItem.consume(boots));
        // A plain Fluid is refused outright (0), and 25 000 of biodiesel is cut to the 20 000 the
        // tank holds.
        assertEquals(List.of(0, 20_000), List.of(fill(boots, new Fluid(), 9), fill(boots, biodiesel(), 25_000)));
        assertTrue(ImpulseBootsItem.consume(boots));
        List<Component> tip = new ArrayList<>();
        boots.m_41720_().m_7373_(boots, null, tip, null);
        // After one consume the fuel line reads 19 999 of 20 000, and the controls line follows
        // it.
        assertEquals("tooltip.galretec.fuel [19999, 20000] tooltip.galretec.boots_controls", tip.get(0).key() + " " + List.of(tip.get(0).args()) + " " + tip.get(1).key());
        ArmorMaterial material = ImpulseBootsItem.MATERIAL;
        assertEquals(List.of(169, 195, 2, 0), List.of(material.m_266425_(ArmorItem.Type.BOOTS), material.m_266425_(ArmorItem.Type.HELMET),
                material.m_7366_(ArmorItem.Type.BOOTS), material.m_7366_(ArmorItem.Type.HELMET)));
        assertEquals("galretec:textures/models/rocketboots.png", boots.m_41720_().getArmorTexture(boots, null, FEET, null));
    }

    @Test
    void controlsSentThroughTheChannelThrustTheServerPlayerForTenTicksWithAPermitForTwenty() {
        ServerPlayer player = player(100, true);
        // A non-zero f_19789_ lets the assertion below show that thrust resets it to 0.
        player.f_19789_ = 4;
        BootsNetwork.CHANNEL.sendToServer(new Controls(true, false));
        // The packet went through the shared connection; thrusting at tick 0 turns -0.5 into -0.4,
        // costs one unit (leaving 99) and logs one particles event.
        assertEquals(-0.4, tick(player, 0, -0.5), 1e-9);
        assertEquals(List.of(true, 0F, 99, List.of("particles 2")),
                List.of(player.f_19864_, player.f_19789_, ImpulseBootsItem.fuel(player.m_6844_(FEET)), player.m_284548_().events));
        // Tick 1 still thrusts (-1 to -0.6) without a second particles event; by tick 11 the
        // ten-tick thrust is over and 0.5 passes through.
        assertEquals(List.of(-0.6, 0.5), List.of(tick(player, 1, -1), tick(player, 11, 0.5)));
        assertEquals(1, player.m_284548_().events.size());
        // The permit still holds at tick 21 and is gone at 22.
        player.f_19797_ = 21;
        assertTrue(BootsNetwork.hasFlightPermit(player));
        player.f_19797_ = 22;
        assertFalse(BootsNetwork.hasFlightPermit(player));
    }

    @Test
    void hoverIsFreeWithoutTheDrawAndIneligiblePlayersOrPlayerEventsDropInputAndPermit() {
        ServerPlayer hovering = player(100, false), flying = player(100, false), lastUnit = player(1, true);
        BootsNetwork.acceptControls(hovering, new Controls(true, true));
        // With both flags and no draw, 0.1 becomes 0.0, -0.5 becomes -0.35, 0.5 at tick 2 is left
        // alone, and fuel stays at 100.
        assertEquals(List.of(0.0, -0.35, 0.5, 100), List.of(tick(hovering, 0, 0.1), tick(hovering, 1, -0.5), tick(hovering, 2, 0.5),
                ImpulseBootsItem.fuel(hovering.m_6844_(FEET))));
        // Controls accepted while f_35935_ is set are dropped, so clearing the flag afterwards
        // does not revive them and 0.5 comes back unchanged.
        flying.m_150110_().f_35935_ = true;
        BootsNetwork.acceptControls(flying, new Controls(true, false));
        flying.m_150110_().f_35935_ = false;
        assertEquals(0.5, tick(flying, 0, 0.5));
        BootsNetwork.acceptControls(lastUnit, new Controls(true, false));
        // This tick burns the only unit, after which no permit remains.
        tick(lastUnit, 0, 0);
        assertFalse(BootsNetwork.hasFlightPermit(lastUnit));
        // Each of logout, dimension change and respawn must clear both the pending controls and
        // the permit. The hovering player can be reused for all three rounds because its draw is
        // false, so its fuel never runs down.
        for (var event : List.<java.util.function.Function<Player, Object>>of(PlayerLoggedOutEvent::new, PlayerChangedDimensionEvent::new, PlayerRespawnEvent::new)) {
            BootsNetwork.acceptControls(hovering, new Controls(true, false));
            tick(hovering, 3, 0);
            EVENT_BUS.post(event.apply(hovering));
            assertFalse(BootsNetwork.hasFlightPermit(hovering));
            // With the input gone, tick 4 at speed 0 stays at 0.
            assertEquals(0, tick(hovering, 4, 0));
        }
    }

    @Test
    void clientSendsItsControlsOnChangeAndEveryFifthTickOfThrust() {
        Minecraft mc = Minecraft.m_91087_();
        Player local = player(100, true);
        mc.f_91074_ = local;
        mc.f_91066_.f_92089_.down = true;
        // CHANNEL is static and earlier tests sent through it, so clearing it here means only this
        // loop's packets are counted.
        BootsNetwork.CHANNEL.sent.clear();
        for (int i = 0; i < 14; i++) {
            // From i 11 the second key and pause are both on, and at i 12 there is no local
            // player.
            mc.f_91066_.f_92090_.down = mc.paused = i > 10;
            mc.f_91074_ = i == 12 ? null : local;
            EVENT_BUS.post(new TickEvent.ClientTickEvent(END));
        }
        Controls thrust = new Controls(true, false);
        // Ticks 0 to 10 with one key held give three identical thrust packets; the last three
        // ticks give two Controls(false, true).
        assertEquals(List.of(thrust, thrust, thrust, new Controls(false, true), new Controls(false, true)), BootsNetwork.CHANNEL.sent);
    }
}
