// Minecraft stand-in: sorted, so it prints the same each time.
package net.minecraft.nbt;

public class CompoundTag extends java.util.TreeMap<String, Object> {
    public void m_128405_(String key, int value) { put(key, value); }
    public void m_128379_(String key, boolean value) { put(key, value); }
    public void m_128350_(String key, float value) { put(key, value); }
    /**
     * Another stored number type throws here, where Minecraft converts it.
     */
    public int m_128451_(String key) { return (int) getOrDefault(key, 0); }
    public boolean m_128471_(String key) { return (boolean) getOrDefault(key, false); }
    public float m_128457_(String key) { return (float) getOrDefault(key, 0F); }
}
