// Minecraft stand-in.
package net.minecraft.server.level;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
    private final ServerLevel level;

    public ServerPlayer(ServerLevel level) { this.level = level; }

    public ServerLevel m_284548_() { return level; }
}
