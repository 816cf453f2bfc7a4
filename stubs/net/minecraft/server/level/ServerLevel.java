// Minecraft stand-in.
package net.minecraft.server.level;

public class ServerLevel extends net.minecraft.world.level.Level {
    public ServerLevel() { super(false); }

    public void m_8767_(Object type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        // Only logs the count, where Minecraft sends the particles and returns an int.
        events.add("particles " + count);
    }
}
