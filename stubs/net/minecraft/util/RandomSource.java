// Minecraft stand-in.
package net.minecraft.util;

public class RandomSource extends java.util.Random {
    public RandomSource(long seed) { super(seed); }
    public boolean m_188499_() { return nextBoolean(); }
    public float m_188501_() { return nextFloat(); }
}
