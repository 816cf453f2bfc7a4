// Thaumcraft revival stand-in.
package tc4revival.content;

import java.util.function.Supplier;
import net.minecraft.sounds.SoundEvent;

public class TCSounds {
    public static final Supplier<SoundEvent> RUNIC_SHIELD_CHARGE = () -> new SoundEvent("thaumcraft:runicshieldcharge");
    public static final Supplier<SoundEvent> CRAFT_FAIL = () -> new SoundEvent("thaumcraft:craftfail");
}
