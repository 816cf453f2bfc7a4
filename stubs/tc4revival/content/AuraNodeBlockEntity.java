// Thaumcraft revival stand-in.
package tc4revival.content;

import net.minecraft.core.BlockPos;
import thaumcraft.api.aspects.AspectList;

public class AuraNodeBlockEntity extends net.minecraft.world.level.block.entity.BlockEntity {
    public AspectList aspects = new AspectList();
    public AuraNodeType type = AuraNodeType.NORMAL;
    public AuraNodeModifier modifier;

    public AuraNodeBlockEntity(BlockPos pos) { super(null, pos, null); }

    public AuraNodeModifier nodeModifier() { return modifier; }
}
