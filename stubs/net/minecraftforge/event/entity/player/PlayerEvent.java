// Forge stand-in.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;

public class PlayerEvent {
    private final Player entity;

    public PlayerEvent(Player entity) { this.entity = entity; }
    public Player getEntity() { return entity; }

    public static class PlayerLoggedOutEvent extends PlayerEvent {
        public PlayerLoggedOutEvent(Player entity) { super(entity); }
    }

    public static class PlayerChangedDimensionEvent extends PlayerEvent {
        /**
         * Carries no from or to dimension, which Forge's event holds.
         */
        public PlayerChangedDimensionEvent(Player entity) { super(entity); }
    }

    public static class PlayerRespawnEvent extends PlayerEvent {
        public PlayerRespawnEvent(Player entity) { super(entity); }
    }
}
