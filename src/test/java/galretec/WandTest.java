/*
 * Tests the upgradeable wand's arcane recipe on hand-built crafting grids, covering the match,
 * result tags, vis cost, research gate, serializer round trip and rejections. It also tests how
 * the Immersive Engineering upgrades installed on the wand are counted, and the two arcane drill
 * heads' stats and wear. grid() gives a valid layout, which each test then alters.
 */
package galretec;

import static galretec.ArcaneEngineering.*;
import static org.junit.jupiter.api.Assertions.*;

import blusunrize.immersiveengineering.common.items.DrillheadItem.DrillHeadPerm;
import java.util.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.*;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.*;

class WandTest {
    @BeforeAll
    static void load() throws Exception {
        ModLoader.load(Dist.CLIENT);
    }

    static UpgradeableWandRecipe recipe() {
        // Taken from the recipes the loader read, keyed by this mod's id.
        return (UpgradeableWandRecipe) ModLoader.RECIPES.get(id("upgradeable_wand"));
    }

    static ItemStack stack(String id) {
        return new ItemStack(ForgeRegistries.ITEMS.getValue(ResourceLocation.parse(id)));
    }

    /** Treated stick in the centre, the caps in slots 2 and 6. */
    static CraftingContainer grid(String cap, String... otherCap) {
        CraftingContainer grid = new CraftingContainer(3, 3);
        grid.setItem(4, stack("immersiveengineering:stick_treated"));
        grid.setItem(2, stack(cap));
        // otherCap lets the two caps differ, a grid that must not match.
        grid.setItem(6, stack(otherCap.length > 0 ? otherCap[0] : cap));
        return grid;
    }

    @Test
    void craftsTheWandFromStickAndTwoCaps() {
        CraftingContainer grid = grid("galretec:wandcap_steel");
        assertTrue(recipe().m_5818_(grid, null));
        // Assembling gives an uncharged wand, unlike the charged ones in the creative tabs.
        assertEquals("galretec:wand_upgradeable {cap=galretec:steel, charged=false, rod=galretec:upgradeable, sceptre=false}", recipe().m_5874_(grid, null).toString());
        // replaceAll strips the Aspect[tag=…] wrapper, so the six costs of 4 compare by name in
        // the map's order.
        assertEquals("{aer=4, terra=4, ignis=4, aqua=4, ordo=4, perditio=4}", recipe().visCost(grid).toString().replaceAll("Aspect\\[tag=(\\w+)]", "$1"));
        // unlocked asks the predicate about research keys: a steel cap needs only the rod's
        // research.
        assertTrue(recipe().unlocked(grid, "galretec:ROD_upgradeable"::equals));
        assertFalse(recipe().unlocked(grid, "CAP_gold"::equals));
        FriendlyByteBuf buf = new FriendlyByteBuf();
        WAND_RECIPE.get().m_6178_(buf, recipe());
        // Written and read back through the serializer, the recipe keeps its display definition.
        assertEquals(recipe().displayDefinition(), WAND_RECIPE.get().m_8005_(id("upgradeable_wand"), buf).displayDefinition());
        // The iron cap item yields the cap id thaumcraft:iron, not the item's own id.
        assertEquals("thaumcraft:iron", recipe().m_5874_(grid("thaumcraft:wand_cap_iron"), null).getOrCreateTag().get("cap"));
        CraftingContainer gold = grid("thaumcraft:wand_cap_gold");
        assertFalse(recipe().unlocked(gold, "galretec:ROD_upgradeable"::equals));
        // A gold cap also needs CAP_gold, so both keys must pass.
        assertTrue(recipe().unlocked(gold, Set.of("galretec:ROD_upgradeable", "CAP_gold")::contains));
    }

    @Test
    void anyOtherGridDoesNotMatch() {
        // Each grid below breaks one rule: an extra cap in slot 0, no stick, a 2×2 grid,
        // mismatched caps, a rod in the cap slots, or air as caps.
        CraftingContainer extra = grid("galretec:wandcap_steel"), noStick = grid("galretec:wandcap_steel");
        extra.setItem(0, stack("galretec:wandcap_steel"));
        noStick.setItem(4, ItemStack.f_41583_);
        for (CraftingContainer grid : List.of(extra, noStick, new CraftingContainer(2, 2), grid("galretec:wandcap_steel", "galretec:wandcap_electrum"),
                grid("thaumcraft:wand_rod_greatwood"), grid("air"))) {
            assertFalse(recipe().m_5818_(grid, null));
            // A rejected grid also assembles to an empty stack and costs no vis.
            assertTrue(recipe().m_5874_(grid, null).m_41619_());
            assertTrue(recipe().visCost(grid).isEmpty());
        }
    }

    @Test
    void upgradesCountTheirCopiesInTheWand() {
        ItemStack wand = new ItemStack(WAND.get()), capacitor = new ItemStack(CAPACITOR.get());
        // IUpgradeableTool's default recalculateUpgrades applies each installed stack whose types
        // include WAND, so the two capacitor copies count twice.
        WAND.get().recalculateUpgrades(wand, List.of(capacitor, capacitor, new ItemStack(CHARGER.get()), new ItemStack(ENERGIZER.get())));
        assertEquals("{capacitors=2, chargers=1, energizers=1}", WAND.get().getUpgrades(wand).toString());
    }

    /**
     * Builds the expected head: repair tag forge:ingots/<metal>, size 3, depth 1, diamond tier and
     * texture item/drill_<metal>; record equality then checks every component.
     */
    static DrillHeadPerm perm(String metal, float speed, int attack, int maxDamage) {
        return new DrillHeadPerm(metal, TagKey.m_203882_(Registries.f_256913_, ResourceLocation.parse("forge:ingots/" + metal)), 3, 1, Tiers.DIAMOND,
                speed, attack, maxDamage, id("item/drill_" + metal));
    }

    @Test
    void drillHeadsHaveTheirStatsAndOnlyThaumiumWears() {
        ArcaneDrillHeadItem thaumium = THAUMIUM_DRILL.get();
        assertEquals(List.of(perm("thaumium", 10, 6, 3000), perm("void", 12, 7, 4000)), List.of(thaumium.perms, VOID_DRILL.get().perms));
        ItemStack head = new ItemStack(thaumium), voidHead = new ItemStack(VOID_DRILL.get());
        List<Integer> damage = new ArrayList<>();
        for (int amount : new int[] { 100, 50, 5000, -5000 }) {
            thaumium.damageHead(head, amount);
            VOID_DRILL.get().damageHead(voidHead, amount);
            // Void damage is scaled by 10 000 so that one number shows both heads; it stays 0
            // throughout.
            damage.add(thaumium.getHeadDamage(head) + 10_000 * VOID_DRILL.get().getHeadDamage(voidHead));
        }
        // Thaumium wear adds 100 and then 50, stops at its 3000 maximum, and falls no lower than 0
        // after -5000.
        assertEquals(List.of(100, 150, 3000, 0), damage);
    }
}
