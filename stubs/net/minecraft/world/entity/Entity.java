// Minecraft stand-in: a test sets the state that the game derives from the world.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final UUID uuid = UUID.randomUUID();
    private Vec3 motion = new Vec3(0, 0, 0);
    public int f_19797_;
    public boolean f_19864_, alive = true, spectator, inWater, passenger;
    public float f_19789_;
    public double x, y, z;

    public UUID m_20148_() { return uuid; }
    public boolean m_6084_() { return alive; }
    public boolean m_5833_() { return spectator; }
    public boolean m_20069_() { return inWater; }
    public boolean m_20159_() { return passenger; }
    public Vec3 m_20184_() { return motion; }
    public void m_20334_(double x, double y, double z) { motion = new Vec3(x, y, z); }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
}
