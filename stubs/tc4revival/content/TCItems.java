// Thaumcraft revival stand-in.
package tc4revival.content;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.*;

public class TCItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "thaumcraft");
    public static final RegistryObject<Item> CASTING_WAND = ITEMS.register("casting_wand", () -> new CastingWandItem(new Item.Properties()));

    static {
        WandComponent.all().forEach(component -> ITEMS.register(component.path(), () -> new Item(new Item.Properties())));
    }

    public static Item wandComponent(String path) { return ForgeRegistries.ITEMS.getValue(ResourceLocation.fromNamespaceAndPath("thaumcraft", path)); }
}
