// Minecraft stand-in.
package net.minecraft.world.entity.player;

public class Player extends net.minecraft.world.entity.LivingEntity {
    private final Abilities abilities = new Abilities();

    public Abilities m_150110_() { return abilities; }
}
