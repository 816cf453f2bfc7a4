/*
 * Mod entry point. Static deferred registers hold the mod's items, block, block entity type,
 * recipe serializer and creative tab, and the constructor attaches each register to the mod event
 * bus. Before that, the constructor registers this mod's wand rod and two caps with WandParts,
 * because both the tab contents and the Thaumcraft tab swap look them up with require. It then
 * sets up the boots network channel and the other features, and listens for creative tab building.
 */
package galretec;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import tc4revival.content.CastingWandItem;
import tc4revival.content.TCCreativeTabs;
import tc4revival.content.TCItems;
import tc4revival.content.WandParts;

@Mod(ArcaneEngineering.ID)
public class ArcaneEngineering {
    public static final String ID = "galretec";
    /**
     * The suppliers given to these registers run during game registration rather than at class
     * load, which is why fields can refer to one another through get() inside them.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, ID);
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, ID);
    public static final DeferredRegister<BlockEntityType<?>> TILES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, ID);
    public static final DeferredRegister<RecipeSerializer<?>> RECIPES = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, ID);
    public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.f_279569_, ID);

    public static final RegistryObject<UpgradeableWandItem> WAND = ITEMS.register("wand_upgradeable", UpgradeableWandItem::new);
    public static final RegistryObject<Item> STEEL_CAP = ITEMS.register("wandcap_steel", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> ELECTRUM_CAP = ITEMS.register("wandcap_electrum", () -> new Item(new Item.Properties()));
    public static final RegistryObject<WandUpgradeItem> CAPACITOR = ITEMS.register("wandupgrade_capacitor", () -> new WandUpgradeItem("capacitors"));
    public static final RegistryObject<WandUpgradeItem> CHARGER = ITEMS.register("wandupgrade_charger", () -> new WandUpgradeItem("chargers"));
    public static final RegistryObject<WandUpgradeItem> ENERGIZER = ITEMS.register("wandupgrade_energizer", () -> new WandUpgradeItem("energizers"));
    public static final RegistryObject<ArcaneDrillHeadItem> THAUMIUM_DRILL = ITEMS.register("drillhead_thaumium", () -> new ArcaneDrillHeadItem(false));
    public static final RegistryObject<ArcaneDrillHeadItem> VOID_DRILL = ITEMS.register("drillhead_void", () -> new ArcaneDrillHeadItem(true));
    public static final RegistryObject<ImpulseBootsItem> BOOTS = ITEMS.register("impulse_boots", ImpulseBootsItem::new);
    public static final RegistryObject<DestabilizerBlock> DESTABILIZER = BLOCKS.register("destabilizer", DestabilizerBlock::new);
    /**
     * This supplier reads DESTABILIZER.get(), so it depends on blocks being registered before
     * items, which is the order Forge uses.
     */
    public static final RegistryObject<Item> DESTABILIZER_ITEM = ITEMS.register("destabilizer",
            () -> new DestabilizerBlock.Item(DESTABILIZER.get()));
    /**
     * Ties the block entity type to the destabilizer block; the block's ticker is matched against
     * this type.
     */
    public static final RegistryObject<BlockEntityType<DestabilizerBlockEntity>> DESTABILIZER_TILE = TILES.register("destabilizer",
            () -> BlockEntityType.Builder.m_155273_(DestabilizerBlockEntity::new, DESTABILIZER.get()).m_58966_(null));
    public static final RegistryObject<UpgradeableWandRecipe.Serializer> WAND_RECIPE = RECIPES.register("upgradeable_wand",
            UpgradeableWandRecipe.Serializer::new);

    public static final RegistryObject<CreativeModeTab> TAB = TABS.register("main",
            () -> CreativeModeTab.builder().m_257941_(Component.m_237115_("itemGroup.galretec"))
                    .m_257737_(() -> new ItemStack(DESTABILIZER_ITEM.get()))
                    .m_257501_((params, output) -> {
                        // Lists every item this mod registers except the bare wand, which has no
                        // parts and is added below as built variants instead.
                        for (RegistryObject<Item> item : ITEMS.getEntries()) {
                            if (item.get() != WAND.get()) {
                                output.m_246326_(item.get());
                            }
                        }
                        // Adds one upgradeable wand per cap: the base iron cap plus this mod's
                        // electrum and steel caps, each on the galretec:upgradeable rod, giving
                        // three wand stacks.
                        for (String cap : new String[] { "iron", "galretec:electrum", "galretec:steel" }) {
                            output.m_246342_(WAND.get().create(WandParts.Rod.require("galretec:upgradeable"),
                                    WandParts.Cap.require(cap), false, true));
                        }
                    }).m_257652_());

    public ArcaneEngineering() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        // The tabs and the recipe need WandParts to know this mod's rod and caps.
        WandParts.Rod.register("galretec:upgradeable");
        // Both caps are registered under the same item ids used for STEEL_CAP and ELECTRUM_CAP
        // above.
        WandParts.Cap.register("galretec:steel", "galretec:wandcap_steel", 0, 2, "");
        WandParts.Cap.register("galretec:electrum", "galretec:wandcap_electrum", 0, 4, "");
        ITEMS.register(bus);
        BLOCKS.register(bus);
        TILES.register(bus);
        RECIPES.register(bus);
        TABS.register(bus);
        RevivalFeatures.register();
        BootsNetwork.register();
        bus.addListener(this::creativeVariants);
    }

    private void creativeVariants(BuildCreativeModeTabContentsEvent event) {
        // In the Thaumcraft tab, removes the casting wand built from this mod's rod and the iron
        // cap, and adds the same parts built by WAND in its place.
        if (event.getTab() == TCCreativeTabs.THAUMCRAFT.get()) {
            var rod = WandParts.Rod.require("galretec:upgradeable");
            event.getEntries().remove(((CastingWandItem) TCItems.CASTING_WAND.get()).create(rod, WandParts.Cap.IRON, false, true));
            event.m_246342_(WAND.get().create(rod, WandParts.Cap.IRON, false, true));
        }
    }

    /**
     * For example, id("item/drill_void") gives galretec:item/drill_void.
     */
    public static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(ID, path);
    }
}
