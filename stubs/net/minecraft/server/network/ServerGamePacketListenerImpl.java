// Minecraft stand-in.
package net.minecraft.server.network;

import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    public final ServerPlayer f_9743_;
    private boolean f_9736_;
    private int f_9737_;

    public ServerGamePacketListenerImpl(ServerPlayer player) { f_9743_ = player; }

    public void m_9933_() {}
}
