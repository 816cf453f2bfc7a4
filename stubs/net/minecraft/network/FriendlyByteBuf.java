// Minecraft stand-in.
package net.minecraft.network;

import io.netty.buffer.*;
import static java.nio.charset.StandardCharsets.UTF_8;

public class FriendlyByteBuf extends UnpooledHeapByteBuf {
    public FriendlyByteBuf() { super(UnpooledByteBufAllocator.DEFAULT, 256, Integer.MAX_VALUE); }

    public FriendlyByteBuf m_130070_(String text) {
        byte[] bytes = text.getBytes(UTF_8);
        // The length is a four-byte int, not Minecraft's VarInt, and has no size cap.
        writeInt(bytes.length).writeBytes(bytes);
        return this;
    }

    public String m_130277_() { return readCharSequence(readInt(), UTF_8).toString(); }
}
