// Forge stand-in: FML's loader, the start.
package net.minecraftforge.fml;

import com.google.gson.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import static net.minecraftforge.registries.ForgeRegistries.*;

/**
 * Replaces FML's loading with a fixed sequence run as a program. It constructs the three mods
 * listed in load, each with its own bus. It registers each galretec class that is annotated as a
 * subscriber for the given side. It then posts every registry to all buses, fills the creative
 * tabs, loads configs from run/serverconfig and parses recipe JSON, and main prints what was
 * registered.
 */
public class ModLoader {
    public static final Map<String, IEventBus> BUSES = new LinkedHashMap<>();
    public static final List<Class<?>> SUBSCRIBERS = new ArrayList<>();
    public static final Map<ResourceLocation, Recipe<?>> RECIPES = new LinkedHashMap<>();
    public static final Path SERVER_CONFIG = Path.of("run", "serverconfig");

    public static void main(String[] args) throws Exception {
        load(args.length > 0 ? Dist.valueOf(args[0]) : Dist.CLIENT);
        ALL.forEach((name, registry) -> registry.getKeys().forEach(id -> System.out.println("registered " + name.path() + " " + id)));
        SUBSCRIBERS.forEach(type -> System.out.println("subscriber " + type.getName()));
        CREATIVE_MODE_TABS.getValues().forEach(tab -> System.out.println("tab " + CREATIVE_MODE_TABS.getKey(tab) + " " + tab.title.key() + " " + tab.displayItems));
        for (ModConfig config : ModLoadingContext.CONFIGS) {
            Path file = SERVER_CONFIG.resolve(config.fileName());
            System.out.println("config " + file + ": " + Files.readString(file).strip());
        }
        RECIPES.forEach((id, recipe) -> System.out.println("recipe " + id + ": " + recipe.getClass().getName()));
    }

    public static synchronized void load(Dist dist) throws Exception {
        if (!BUSES.isEmpty()) return;
        ITEMS.register(ResourceLocation.parse("air"), ItemStack.f_41583_.m_41720_());
        for (Class<?> mod : List.of(blusunrize.immersiveengineering.ImmersiveEngineering.class, tc4revival.Thaumcraft.class, galretec.ArcaneEngineering.class)) {
            String id = mod.getAnnotation(Mod.class).value();
            BUSES.put(id, new IEventBus());
            ModLoadingContext.active = new FMLJavaModLoadingContext(id, BUSES.get(id));
            mod.getConstructor().newInstance();
        }
        Path root = Path.of(galretec.ArcaneEngineering.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        for (Path file : Files.walk(root.resolve("galretec")).sorted().toList()) {
            String name = root.relativize(file).toString().replaceAll("\\.class$", "").replace(file.getFileSystem().getSeparator(), ".");
            Class<?> type = file.toString().endsWith(".class") ? Class.forName(name, false, ModLoader.class.getClassLoader()) : null;
            Mod.EventBusSubscriber subscriber = type == null ? null : type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && List.of(subscriber.value()).contains(dist)) {
                SUBSCRIBERS.add(type);
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? BUSES.get(subscriber.modid()) : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        // Each registry object itself is posted as the event, and DeferredRegister listens for
        // that rather than for Forge's RegisterEvent.
        ALL.values().forEach(ModLoader::post);
        for (CreativeModeTab tab : CREATIVE_MODE_TABS.getValues()) {
            Set<ItemStack> entries = new LinkedHashSet<>();
            tab.generator.accept(null, entries::add);
            post(new BuildCreativeModeTabContentsEvent(tab, entries));
            tab.displayItems = entries;
        }
        for (ModConfig config : ModLoadingContext.CONFIGS) config.spec().load(SERVER_CONFIG.resolve(config.fileName()));
        for (Path file : Files.walk(root.resolve("data")).filter(file -> file.getParent().endsWith("recipes")).sorted().toList()) {
            JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
            ResourceLocation id = ResourceLocation.fromNamespaceAndPath(file.getParent().getParent().getFileName().toString(),
                    file.getFileName().toString().replace(".json", ""));
            RECIPES.put(id, RECIPE_SERIALIZERS.getValue(ResourceLocation.parse(json.get("type").getAsString())).m_6729_(id, json));
        }
        if (dist == Dist.CLIENT) post(new EntityRenderersEvent.RegisterRenderers());
    }

    private static void post(Object event) { BUSES.values().forEach(bus -> bus.post(event)); }
}
