/*
 * Defines an armor item for boots that carries its own 20,000-unit fluid tank and accepts only
 * biodiesel. The tank lives in the item stack through a Forge fluid-handler capability. The static
 * helpers `fuel` and `consume` read and drain that same capability, so other code can check the
 * level and spend it one unit at a time. The tooltip reports the current amount against the fixed
 * capacity.
 */
package galretec;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;
import net.minecraftforge.fluids.capability.templates.FluidHandlerItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class ImpulseBootsItem extends ArmorItem {
    /**
     * Tank capacity in fluid units. It is used both as the handler's capacity and as the maximum
     * shown in the tooltip.
     */
    public static final int TANK = 20_000;

    public static final ArmorMaterial MATERIAL = new ArmorMaterial() {
        // Returns 13 × 13 = 169 for boots and 13 × 15 = 195 for any other armor type.
        public int m_266425_(Type type) { return 13 * (type == Type.BOOTS ? 13 : 15); }
        // Only the boots type gets a nonzero value of 2.
        public int m_7366_(Type type) { return type == Type.BOOTS ? 2 : 0; }
        public int m_6646_() { return 5; }
        public SoundEvent m_7344_() { return SoundEvents.f_11677_; }
        public Ingredient m_6230_() { return Ingredient.f_43901_; }
        public String m_6082_() { return "galretec:mech"; }
        public float m_6651_() { return 0.0f; }
        public float m_6649_() { return 0.0f; }
    };

    public ImpulseBootsItem() {
        super(MATERIAL, Type.BOOTS, new Properties());
    }

    @Override
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        return "galretec:textures/models/rocketboots.png";
    }

    /**
     * An empty stack is rejected before the registry lookup. Otherwise the fluid's registry key
     * must equal the fixed biodiesel id exactly.
     */
    public static boolean biodiesel(FluidStack fluid) {
        return !fluid.isEmpty()
                && ResourceLocation.parse("immersiveengineering:biodiesel").equals(ForgeRegistries.FLUIDS.getKey(fluid.getFluid()));
    }

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
        // Forge's FluidHandlerItemStack keeps the tank contents in the stack's own data, so the
        // fuel travels with the item.
        return new FluidHandlerItemStack(stack, TANK) {
            // Overriding the fill check limits the tank to biodiesel, so fill attempts with any
            // other fluid are refused.
            public boolean canFillFluidType(FluidStack fluid) { return biodiesel(fluid); }
        };
    }

    /**
     * Reads the amount in tank 0. A stack without the capability yields 0.
     */
    public static int fuel(ItemStack stack) {
        return stack.getCapability(ForgeCapabilities.FLUID_HANDLER_ITEM)
                .map(tank -> tank.getFluidInTank(0).getAmount())
                .orElse(0);
    }

    /**
     * Drains exactly one unit and reports true only if a full unit came out. With 1 unit left the
     * call returns true and leaves 0, and the next call returns false. A missing capability also
     * gives false.
     */
    public static boolean consume(ItemStack stack) {
        return stack.getCapability(ForgeCapabilities.FLUID_HANDLER_ITEM)
                .map(tank -> tank.drain(1, IFluidHandler.FluidAction.EXECUTE).getAmount() == 1)
                .orElse(false);
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tip, TooltipFlag flag) {
        // Passes the current fuel and the capacity as the two arguments of the translated line.
        tip.add(Component.m_237110_("tooltip.galretec.fuel", fuel(stack), TANK));
        tip.add(Component.m_237115_("tooltip.galretec.boots_controls"));
    }
}
