/*
 * Implements an arcane crafting recipe that turns a treated stick plus two matching caps into an
 * upgradeable-rod wand. `match` does all the grid checks and returns the cap type. `matches`,
 * `unlocked`, `visCost` and `assemble` each call it again, so they all agree on the same grid. The
 * serializer sends the recipe over the network as its JSON definition text and rebuilds it through
 * the JSON constructor.
 */
package galretec;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

import tc4revival.aspect.Aspect;
import tc4revival.aspect.TCAspects;
import tc4revival.content.ArcaneRecipe;
import tc4revival.content.TCItems;
import tc4revival.content.WandComponent;
import tc4revival.content.WandParts;

import thaumcraft.api.research.ResearchCategories;

public class UpgradeableWandRecipe extends ArcaneRecipe {
    public UpgradeableWandRecipe(ResourceLocation id, JsonObject json) {
        super(id, json);
    }

    /**
     * Returns the cap type for a valid layout, or null for any grid that does not fit. Every
     * caller treats null as "no recipe".
     */
    private WandParts.Cap match(CraftingContainer craftingContainer) {
        // Any grid that is not exactly 3 by 3 is rejected before indexing slots 0 to 8.
        if (craftingContainer.m_39347_() != 3 || craftingContainer.m_39346_() != 3) return null;

        // only the center and the two opposite corners (slots 2 and 6) may hold items;
        // the center must be a treated stick and both corners the same cap

        for (int index = 0; index < 9; ++index) {
            // Any item outside slots 2, 4 and 6 rules the grid out.
            if (index != 2 && index != 4 && index != 6 && !craftingContainer.m_8020_(index).m_41619_()) {
                return null;
            }
        }

        ItemStack craftingStick = craftingContainer.m_8020_(4);
        ItemStack capStack = craftingContainer.m_8020_(2);
        // The stick is matched by registry id text. The caps must be nonempty, and the stack in
        // slot 6 must pass the same comparison against slot 2.
        if (!ForgeRegistries.ITEMS.getKey(craftingStick.m_41720_()).toString().equals("immersiveengineering:stick_treated") ||
                capStack.m_41619_() ||
                !ItemStack.m_150942_(capStack, craftingContainer.m_8020_(6))) {
            return null;
        }

        // resolve the cap by its item id, or by a legacy wand cap component
        for (WandParts.Cap cap : WandParts.Cap.values()) {
            // Caps that name an item are matched by registry id. Caps without one fall through to
            // the component search below.
            if (cap.item != null && ForgeRegistries.ITEMS.getKey(capStack.m_41720_()).toString().equals(cap.item)) {
                return cap;
            } else if (cap.item == null) {
                // Scans every component for a WandCap whose metadata equals this cap's metadata
                // and whose registered item the cap stack is.
                for (WandComponent component : WandComponent.all()) {
                    if (component.legacyItem().equals("WandCap") && component.metadata() == cap.metadata
                            && capStack.m_150930_(TCItems.wandComponent(component.path()))) {
                        return cap;
                    }
                }
            }
        }

        return null;
    }

    @Override
    public boolean matches(CraftingContainer craftingContainer, Level level) {
        // The research toggle is checked first, so a disabled research makes the recipe fail
        // without inspecting the grid.
        return ResearchCategories.enabled("galretec:ROD_upgradeable") && match(craftingContainer) != null;
    }

    @Override
    public boolean unlocked(CraftingContainer craftingContainer, Predicate<String> predicate) {
        WandParts.Cap usedCap = match(craftingContainer);
        // Requires the base research, plus the cap's own research when it has one. An empty
        // research string means no extra requirement.
        return usedCap != null && predicate.test("galretec:ROD_upgradeable") && (usedCap.research().isEmpty()
                || predicate.test(usedCap.research()));
    }

    @Override
    public Map<Aspect, Integer> visCost(CraftingContainer craftingContainer) {
        WandParts.Cap usedCap = match(craftingContainer);
        Map<Aspect, Integer> aspects = new LinkedHashMap<>();
        if (usedCap != null) {
            for (Aspect aspect : TCAspects.catalog().primals()) {
                // Each primal aspect costs twice the cap's craft cost. For example, a craft cost
                // of 5 puts 10 of every primal in the map. The insertion order of the linked map
                // follows the catalog order.
                aspects.put(aspect, usedCap.craftCost * 2);
            }
        }

        // An unmatched grid returns an empty map rather than null.
        return aspects;
    }

    @Override
    public ItemStack assemble(CraftingContainer craftingContainer, RegistryAccess access) {
        WandParts.Cap cap = match(craftingContainer);
        // Returns the empty stack when nothing matches. Otherwise it builds a wand from the
        // required "galretec:upgradeable" rod and the matched cap, with both flags false.
        return cap == null ? ItemStack.f_41583_ : ArcaneEngineering.WAND.get().create(
                WandParts.Rod.require("galretec:upgradeable"), cap, false, false);
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return ArcaneEngineering.WAND_RECIPE.get();
    }

    @Override
    public ItemStack m_5874_(Container container, RegistryAccess access) {
        // The generic overloads cast to CraftingContainer and delegate, so both entry points share
        // one logic path.
        return assemble((CraftingContainer) container, access);
    }

    @Override
    public boolean m_5818_(Container container, Level level) {
        return matches((CraftingContainer)container, level);
    }

    public static class Serializer implements RecipeSerializer<UpgradeableWandRecipe> {
        @Override
        public UpgradeableWandRecipe m_6729_(ResourceLocation id, JsonObject json) {
            return new UpgradeableWandRecipe(id, json);
        }

        @Override
        public UpgradeableWandRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            // Reads the definition string written below and parses it as a JSON object, rebuilding
            // the recipe exactly as the JSON path does.
            return m_6729_(id, JsonParser.parseString(buf.m_130277_()).getAsJsonObject());
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, UpgradeableWandRecipe recipe) {
            // Writes the recipe's display definition as text; the read side depends on this being
            // valid JSON.
            buf.m_130070_(recipe.displayDefinition().toString());
        }
    }
}
