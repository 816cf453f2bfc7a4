// Minecraft stand-in.
package net.minecraft.world.phys;

public record AABB(net.minecraft.core.BlockPos pos, double inflation) {
    public AABB(net.minecraft.core.BlockPos pos) { this(pos, 0); }
    public AABB m_82400_(double by) { return new AABB(pos, inflation + by); }
}
