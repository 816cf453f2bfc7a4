// Minecraft stand-in.
package net.minecraft.client;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Options f_91066_ = new Options();
    public net.minecraft.world.entity.player.Player f_91074_;
    public Object f_91080_;
    public boolean paused;
    /** The integrated server's end of the connection. */
    public ServerGamePacketListenerImpl connection;

    public static Minecraft m_91087_() { return INSTANCE; }
    /**
     * Gives the server-side listener, where Minecraft returns its client packet listener.
     */
    public ServerGamePacketListenerImpl m_91403_() { return connection; }
    public boolean m_91104_() { return paused; }
    public BlockEntityRenderDispatcher m_167982_() { return new BlockEntityRenderDispatcher(); }
    public EntityModelSet m_167973_() { return new EntityModelSet(); }
}
