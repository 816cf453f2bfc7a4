/*
 * Server side of impulse boots flight. Clients send Controls packets, acceptControls records a
 * fresh input per player, and the end-of-tick handler turns recent inputs into vertical motion
 * while consuming boot fuel. INPUTS holds the latest thrust input and LAST_THRUST the f_19797_
 * count at which thrust was last applied; both maps are keyed by player UUID. hasFlightPermit lets
 * other code accept a player who thrust within the last 20 counts, and logout, dimension change
 * and respawn clear both maps.
 */
package galretec;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

@Mod.EventBusSubscriber(modid = ArcaneEngineering.ID)
public class BootsNetwork {
    private static final String VERSION = "1";
    /**
     * Client and server accept each other only when both report the same VERSION string.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(ArcaneEngineering.id("boots"),
            () -> VERSION, VERSION::equals, VERSION::equals);
    private record Input(boolean thrust, boolean hover, int tick) {}
    private static final Map<UUID, Input> INPUTS = new HashMap<>();
    private static final Map<UUID, Integer> LAST_THRUST = new HashMap<>();

    public record Controls(boolean thrust, boolean hover) {
        static void encode(Controls value, FriendlyByteBuf buf) {
            buf.writeBoolean(value.thrust);
            buf.writeBoolean(value.hover);
        }

        static Controls decode(FriendlyByteBuf buf) {
            return new Controls(buf.readBoolean(), buf.readBoolean());
        }

        /**
         * Reads the sender on the network thread and defers the state change to queued work; a
         * packet that has no sender player is dropped.
         */
        static void handle(Controls value, Supplier<NetworkEvent.Context> contextSupplier) {
            NetworkEvent.Context context = contextSupplier.get();
            ServerPlayer player = context.getSender();
            context.enqueueWork(() -> {
                if (player != null) {
                    acceptControls(player, value);
                }
            });
            context.setPacketHandled(true);
        }
    }

    public static void register() {
        CHANNEL.registerMessage(0, Controls.class, Controls::encode, Controls::decode, Controls::handle,
                Optional.of(NetworkDirection.PLAY_TO_SERVER));
    }

    public static void acceptControls(ServerPlayer player, Controls value) {
        if (value.thrust && eligible(player)) {
            // Stores the current f_19797_ count with the input, so tick can drop it once it is
            // more than 10 counts old and no newer packet has arrived.
            INPUTS.put(player.m_20148_(), new Input(true, value.hover, player.f_19797_));
        } else {
            // A release, or a thrust sent while not eligible, removes the input and stops thrust
            // from the next tick on.
            INPUTS.remove(player.m_20148_());
        }
    }

    private static boolean eligible(ServerPlayer player) {
        ItemStack boots = player.m_6844_(EquipmentSlot.FEET);
        return player.m_6084_() && !player.m_5833_() && !player.m_20069_() && !player.m_20159_() && !player.m_150110_().f_35935_
                && boots.m_41720_() instanceof ImpulseBootsItem && ImpulseBootsItem.fuel(boots) > 0;
    }

    public static boolean hasFlightPermit(ServerPlayer player) {
        Integer last = LAST_THRUST.get(player.m_20148_());
        // A missing entry, lost eligibility or a gap outside 0..20 counts denies the permit and
        // also deletes the entry, so a stale entry can never come back into force.
        if (last == null || !eligible(player) || player.f_19797_ - last < 0 || player.f_19797_ - last > 20) {
            LAST_THRUST.remove(player.m_20148_());
            return false;
        }
        return true;
    }

    private static void clear(UUID id) {
        INPUTS.remove(id);
        LAST_THRUST.remove(id);
    }

    public static double vertical(double speed, boolean hover) {
        // With hover, speeds strictly between -0.25 and 0.2 become 0, falls are damped by 0.7 and
        // rises are kept. Plain thrust adds 0.1 unless the fall is faster than 0.9. For example,
        // hover at -0.5 gives -0.35, thrust at 0 gives 0.1, and thrust at -1.0 gives -0.6.
        return hover ? (speed > -0.25 && speed < 0.2 ? 0 : speed < 0 ? speed * 0.7 : speed) :
                (speed < -0.9 ? speed * 0.6 : speed + 0.1);
    }

    @SubscribeEvent
    public static void tick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || !(event.player instanceof ServerPlayer player)) {
            return;
        }
        if (!eligible(player)) {
            clear(player.m_20148_());
            return;
        }
        // The result is ignored; the call is made only so an expired LAST_THRUST entry gets
        // pruned.
        hasFlightPermit(player);
        Input input = INPUTS.get(player.m_20148_());
        if (input == null) {
            return;
        }
        ItemStack boots = player.m_6844_(EquipmentSlot.FEET);
        if (player.f_19797_ - input.tick > 10) {
            INPUTS.remove(player.m_20148_());
            return;
        }
        // Fuel is consumed only when the m_217043_ check is true, and if consume then fails, this
        // tick gives no thrust.
        if (player.m_217043_().m_188499_() && !ImpulseBootsItem.consume(boots)) {
            return;
        }
        // Recording the count here keeps the flight permit valid for up to 20 counts after this
        // thrust.
        LAST_THRUST.put(player.m_20148_(), player.f_19797_);
        Vec3 motion = player.m_20184_();
        double vertical = vertical(motion.f_82480_, input.hover);
        player.m_20334_(motion.f_82479_, vertical, motion.f_82481_);
        player.f_19864_ = true;
        if (vertical > -0.6) {
            player.f_19789_ = 0;
        }
        if (player.f_19797_ % 2 == 0) {
            player.m_284548_().m_8767_(ParticleTypes.f_123744_, player.m_20185_(), player.m_20186_() + 0.1,
                    player.m_20189_(), 2, 0.15, 0, 0.15, 0.025);
        }
    }

    @SubscribeEvent
    public static void logout(PlayerEvent.PlayerLoggedOutEvent event) {
        clear(event.getEntity().m_20148_());
    }

    @SubscribeEvent
    public static void changedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        clear(event.getEntity().m_20148_());
    }

    @SubscribeEvent
    public static void respawn(PlayerEvent.PlayerRespawnEvent event) {
        clear(event.getEntity().m_20148_());
    }
}
