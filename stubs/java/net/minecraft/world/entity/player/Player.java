// Stand-in for Minecraft/NeoForge: a player: inventory, menus, cooldowns, abilities, attacking, and the player tick.
package net.minecraft.world.entity.player;

import java.util.OptionalInt;
import java.util.function.Consumer;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.ItemAbilities;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import net.neoforged.neoforge.event.entity.player.CriticalHitEvent;
import net.neoforged.neoforge.event.entity.player.SweepAttackEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public abstract class Player extends LivingEntity {
	private final Inventory inventory = new Inventory(this);
	public final InventoryMenu inventoryMenu;
	public AbstractContainerMenu containerMenu;
	protected int containerCounter;
	private final ItemCooldowns cooldowns = new ItemCooldowns();
	private final Abilities abilities = new Abilities();

	protected Player(Level level) {
		super(EntityType.PLAYER, level);
		this.inventoryMenu = new InventoryMenu(inventory, !level.isClientSide(), this);
		this.containerMenu = inventoryMenu;
	}

	public static AttributeSupplier.Builder createAttributes() {
		return LivingEntity.createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1).add(Attributes.MOVEMENT_SPEED, 0.1F).add(Attributes.ATTACK_SPEED).add(Attributes.ENTITY_INTERACTION_RANGE)
				.add(Attributes.SWEEPING_DAMAGE_RATIO);
	}

	/**
	 * Every player is named Player here; Minecraft uses the game profile's name.
	 */
	@Override
	public net.minecraft.network.chat.Component getName() {
		return net.minecraft.network.chat.Component.literal("Player");
	}

	public Inventory getInventory() {
		return inventory;
	}

	public ItemCooldowns getCooldowns() {
		return cooldowns;
	}

	public Abilities getAbilities() {
		return abilities;
	}

	public abstract boolean isCreative();

	@Override
	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return switch (slot) {
			case MAINHAND -> inventory.getSelected();
			case OFFHAND -> inventory.offhand.get(0);
			default -> inventory.armor.get(slot.getIndex());
		};
	}

	@Override
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		switch (slot) {
			case MAINHAND -> inventory.items.set(inventory.selected, stack);
			case OFFHAND -> inventory.offhand.set(0, stack);
			default -> inventory.armor.set(slot.getIndex(), stack);
		}
	}

	public OptionalInt openMenu(MenuProvider provider) {
		return OptionalInt.empty();
	}

	/** NeoForge: opens a menu, writing extra data for the client's menu. */
	public OptionalInt openMenu(MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraDataWriter) {
		return openMenu(provider);
	}

	public void closeContainer() {
		containerMenu = inventoryMenu;
	}

	/**
	 * The randomly flag is ignored and the item gets no throw motion, unlike Minecraft.
	 */
	public ItemEntity drop(ItemStack stack, boolean randomly) {
		if (stack.isEmpty())
			return null;
		ItemEntity item = new ItemEntity(level(), getX(), getY() + 1.3, getZ(), stack);
		item.setPickUpDelay(40);
		level().addFreshEntity(item);
		return item;
	}

	@Override
	protected void hurtArmor(DamageSource source, float damage) {
		// Even zero damage wears armour by 1 here; Minecraft skips armour wear unless the damage
		// is above zero.
		int amount = (int) Math.max(1, damage / 4);
		for (EquipmentSlot slot : EquipmentSlot.values())
			if (slot.isArmor() && getItemBySlot(slot).getItem() instanceof ArmorItem)
				getItemBySlot(slot).hurtAndBreak(amount, this, slot);
	}

	/** A melee attack: damage from the attack damage attribute, a critical while falling, a sword sweep, then the hit. */
	public void attack(Entity target) {
		if (NeoForge.EVENT_BUS.post(new AttackEntityEvent(this, target)).isCanceled())
			return;
		// The bare attribute value, with no attack-strength scaling, enchantment bonus or
		// knockback as in Minecraft.
		float damage = (float) getAttributeValue(Attributes.ATTACK_DAMAGE);
		if (damage <= 0)
			return;
		// Minecraft also needs a charged attack and no climbing, water, riding or sprinting for a
		// critical.
		boolean vanillaCritical = fallDistance > 0 && !onGround() && !hasEffect(MobEffects.BLINDNESS) && target instanceof LivingEntity;
		CriticalHitEvent crit = NeoForge.EVENT_BUS.post(new CriticalHitEvent(this, target, 1.5F, vanillaCritical));
		if (crit.isCriticalHit())
			damage *= crit.getDamageMultiplier();
		boolean sweep = !crit.isCriticalHit() && onGround() && getItemInHand(InteractionHand.MAIN_HAND).canPerformAction(ItemAbilities.SWORD_SWEEP);
		sweep = NeoForge.EVENT_BUS.post(new SweepAttackEvent(this, target, sweep)).isSweeping();
		DamageSource source = damageSources().playerAttack(this);
		if (target.hurt(source, damage)) {
			if (sweep) {
				float sweepDamage = 1 + (float) getAttributeValue(Attributes.SWEEPING_DAMAGE_RATIO) * damage;
				for (LivingEntity other : level().getEntitiesOfClass(LivingEntity.class, target.getBoundingBox().inflate(1, 0.25, 1)))
					if (other != this && other != target && distanceToSqr(other) < 9)
						other.hurt(source, sweepDamage);
			}
			ItemStack weapon = getMainHandItem();
			if (target instanceof LivingEntity living && weapon.getItem().hurtEnemy(weapon, living, this))
				weapon.getItem().postHurtEnemy(weapon, living, this);
		}
	}

	@Override
	public void tick() {
		NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(this));
		super.tick();
		// No stillValid check closes the menu here, as Minecraft's tick does.
		if (!level().isClientSide() && containerMenu != null)
			containerMenu.broadcastChanges();
		cooldowns.tick();
		NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
	}

	@Override
	public void aiStep() {
		super.aiStep();
		inventory.tick();
	}
}
