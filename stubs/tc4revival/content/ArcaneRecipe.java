// Thaumcraft revival stand-in.
package tc4revival.content;

import com.google.gson.JsonObject;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.Level;
import tc4revival.aspect.Aspect;

public abstract class ArcaneRecipe implements Recipe<Container> {
    private final JsonObject json;

    public ArcaneRecipe(ResourceLocation id, JsonObject json) { this.json = json; }

    public JsonObject displayDefinition() { return json; }
    public abstract boolean matches(CraftingContainer grid, Level level);
    public abstract boolean unlocked(CraftingContainer grid, Predicate<String> researched);
    public abstract Map<Aspect, Integer> visCost(CraftingContainer grid);
    public abstract ItemStack assemble(CraftingContainer grid, RegistryAccess access);
}
