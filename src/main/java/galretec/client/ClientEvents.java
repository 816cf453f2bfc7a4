/*
 * Sends the server a BootsNetwork.Controls packet from an end-of-tick client sample whenever
 * thrust or hover changes, and also every fifth thrusting tick. The static fields hold the last
 * sampled values for that comparison. A nested mod-bus subscriber registers DestabilizerRenderer
 * for the destabilizer block entity type.
 */
package galretec.client;

import galretec.ArcaneEngineering;
import galretec.BootsNetwork;
import galretec.ImpulseBootsItem;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "galretec", value = Dist.CLIENT)
public class ClientEvents {
    private static boolean thrusting;
    private static boolean hovering;
    /**
     * Counts only ticks where thrust is true, because the || short-circuits before the increment
     * otherwise. It is never reset, so the first repeat comes one to five ticks after thrust
     * starts.
     */
    private static int ticks;
    @SubscribeEvent
    public static void tick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();
        // With no player or connection, both flags drop to false, so after rejoining any held key
        // counts as a change and is sent at once.
        if (mc.f_91074_ == null || mc.m_91403_() == null) {
            thrusting = false;
            hovering = false;
            return;
        }
        boolean thrust = mc.f_91080_ == null && !mc.m_91104_() && mc.f_91066_.f_92089_.m_90857_() && mc.f_91074_.m_6844_(EquipmentSlot.FEET).m_41720_() instanceof ImpulseBootsItem;
        boolean hover = mc.f_91066_.f_92090_.m_90857_();
        // Send on every change, and repeat every fifth tick while thrusting
        if (thrust != thrusting || hover != hovering || (thrust && ++ticks % 5 == 0))
            BootsNetwork.CHANNEL.sendToServer(new BootsNetwork.Controls(thrust, hover));
        thrusting = thrust; hovering = hover;
    }

    @Mod.EventBusSubscriber(modid = "galretec", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class Registration {
        @SubscribeEvent public static void renderers(EntityRenderersEvent.RegisterRenderers event) {
            event.registerBlockEntityRenderer(ArcaneEngineering.DESTABILIZER_TILE.get(), DestabilizerRenderer::new);
        }
    }
}
