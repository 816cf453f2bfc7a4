/*
 * Checks what loading the mod for the client leaves behind: how many entries it puts in each
 * registry, its server config, channel and event subscribers, and the contents of its own creative
 * tab and of the Thaumcraft tab. It also checks that the config switch turns the upgradeable rod's
 * research and recipe off, and back on again.
 */
package galretec;

import static net.minecraftforge.registries.ForgeRegistries.*;
import static org.junit.jupiter.api.Assertions.*;

import galretec.client.ClientEvents;
import java.nio.file.*;
import java.util.*;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.*;
import net.minecraftforge.registries.IForgeRegistry;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;
import thaumcraft.api.research.ResearchCategories;

class LoaderTest {
    @BeforeAll
    static void load() throws Exception {
        ModLoader.load(Dist.CLIENT);
    }

    /**
     * Counts registry keys in the galretec namespace only, ignoring the entries that the other
     * loaded mods add.
     */
    static long ours(IForgeRegistry<?> registry) {
        return registry.getKeys().stream().filter(id -> id.namespace().equals("galretec")).count();
    }

    @Test
    void loadsTheModAsFmlDoes() {
        // Ten items, then one each of block, block entity type, recipe serializer and creative
        // tab.
        assertEquals(List.of(10L, 1L, 1L, 1L, 1L), List.of(ours(ITEMS), ours(BLOCKS), ours(BLOCK_ENTITY_TYPES), ours(RECIPE_SERIALIZERS), ours(CREATIVE_MODE_TABS)));
        assertEquals("galretec galretec-revival-server.toml", ModLoadingContext.CONFIGS.get(0).modId() + " " + ModLoadingContext.CONFIGS.get(0).fileName());
        // Controls is the only message, at index 0.
        assertEquals(Map.of(0, BootsNetwork.Controls.class), BootsNetwork.CHANNEL.indices);
        assertEquals(List.of(BootsNetwork.class, ClientEvents.Registration.class, ClientEvents.class), ModLoader.SUBSCRIBERS);
    }

    @Test
    void mainTabListsEveryItemButTheBareWandThenThreeCappedWands() {
        var tab = ArcaneEngineering.TAB.get();
        List<ItemStack> stacks = List.copyOf(tab.displayItems);
        assertEquals("itemGroup.galretec", tab.title.key());
        assertSame(ArcaneEngineering.DESTABILIZER_ITEM.get(), tab.icon.get().m_41720_());
        // The first registered item is left out, and the other nine follow in registration order.
        assertEquals(ArcaneEngineering.ITEMS.getEntries().stream().skip(1).map(item -> item.get()).toList(), stacks.stream().limit(9).map(ItemStack::m_41720_).toList());
        // Three capped wands close the tab, iron then electrum then steel, each read from its cap
        // tag.
        assertEquals("[thaumcraft:iron, galretec:electrum, galretec:steel]", stacks.stream().skip(9).map(stack -> stack.getOrCreateTag().get("cap")).toList().toString());
        assertEquals("galretec:wand_upgradeable {cap=galretec:steel, charged=true, rod=galretec:upgradeable, sceptre=false}", stacks.get(11).toString());
    }

    @Test
    void thaumcraftTabListsThisModsWandForTheUpgradeableRod() {
        assertEquals("[thaumcraft:casting_wand {cap=thaumcraft:iron, charged=true, rod=thaumcraft:wood, sceptre=false}, "
                + "galretec:wand_upgradeable {cap=thaumcraft:iron, charged=true, rod=galretec:upgradeable, sceptre=false}]",
                tc4revival.content.TCCreativeTabs.THAUMCRAFT.get().displayItems.toString());
    }

    @Test
    void serverConfigIsWrittenWithItsDefaultAndItsSwitchDisablesTheRecipe(@TempDir Path dir) throws Exception {
        // run is the config the loader wrote at startup, while file is a separate copy edited to
        // turn the switch off.
        Path file = dir.resolve("galretec-revival-server.toml"), run = ModLoader.SERVER_CONFIG.resolve(file.getFileName());
        assertEquals("enabled = true", Files.readString(run).strip());
        try {
            Files.writeString(file, "enabled = false\n");
            RevivalFeatures.SPEC.load(file);
            assertFalse(ResearchCategories.enabled("galretec:ROD_upgradeable"));
            assertFalse(WandTest.recipe().m_5818_(WandTest.grid("galretec:wandcap_steel"), null));
        } finally {
            // Reloading the startup file restores the shared SPEC; WandTest expects the recipe to
            // be enabled.
            RevivalFeatures.SPEC.load(run);
        }
        assertTrue(ResearchCategories.enabled("galretec:ROD_upgradeable"));
    }
}
