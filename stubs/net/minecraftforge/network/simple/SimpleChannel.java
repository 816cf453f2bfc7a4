// Forge stand-in: sends a client's messages to the integrated server.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.*;

public class SimpleChannel {
    private record Message<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    public final Map<Integer, Class<?>> indices = new TreeMap<>();
    public final List<Object> sent = new ArrayList<>();
    private final Map<Class<?>, Message<?>> messages = new HashMap<>();

    /**
     * The direction is ignored and the index is only recorded, while Forge uses both when routing
     * packets.
     */
    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {
        indices.put(index, type);
        messages.put(type, new Message<>(encoder, decoder, handler));
    }

    /** Decoded and handled on the server, from the client's player. */
    @SuppressWarnings("unchecked")
    public <M> void sendToServer(M message) {
        Message<M> codec = (Message<M>) messages.get(message.getClass());
        FriendlyByteBuf buf = new FriendlyByteBuf();
        codec.encoder().accept(message, buf);
        NetworkEvent.Context context = new NetworkEvent.Context(Minecraft.m_91087_().m_91403_().f_9743_);
        codec.handler().accept(codec.decoder().apply(buf), () -> context);
        sent.add(message);
    }
}
