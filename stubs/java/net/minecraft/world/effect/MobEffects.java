// Stand-in for Minecraft: the vanilla effects the mod and host use.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public class MobEffects {
	public static final Holder<MobEffect> MOVEMENT_SLOWDOWN = Holder.direct(new MobEffect("slowness"));
	public static final Holder<MobEffect> DAMAGE_RESISTANCE = Holder.direct(new MobEffect("resistance"));
	public static final Holder<MobEffect> BLINDNESS = Holder.direct(new MobEffect("blindness"));
}
