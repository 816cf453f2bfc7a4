/*
 * Injects at the head of the server connection's per-tick method. When BootsNetwork grants a
 * permit for the connection's f_9743_, it clears the shadowed floating flag and the above-ground
 * counter before the rest of the tick runs. Connections without a permit are untouched.
 */
package galretec.mixin;

import galretec.BootsNetwork;

import net.minecraft.server.network.ServerGamePacketListenerImpl;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "net.minecraft.server.network.ServerGamePacketListenerImpl", remap = false)
public abstract class ImpulseFlightMixin {
    @Shadow(aliases = "f_9737_", remap = false) private int aboveGroundTickCount;
    @Shadow(aliases = "f_9736_", remap = false) private boolean clientIsFloating;
    // Keeps permitted players from being flagged as floating while thrusting
    @Inject(method = {"tick()V","m_9933_()V"}, at = @At("HEAD"), remap = false)
    private void arcaneEngineering$authorizedThrust(CallbackInfo callback) {
        ServerGamePacketListenerImpl connection = (ServerGamePacketListenerImpl)(Object)this;
        if (BootsNetwork.hasFlightPermit(connection.f_9743_)) {
            clientIsFloating = false;
            aboveGroundTickCount = 0;
        }
    }
}
