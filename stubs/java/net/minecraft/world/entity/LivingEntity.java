// Stand-in for Minecraft/NeoForge: a living entity: health, attributes, equipment, effects, item use, and the hurt
// pipeline with NeoForge's events (incoming damage, shield block, damage pre/post, death).
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.CombatRules;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.ItemAbilities;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.damagesource.DamageContainer;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingShieldBlockEvent;

public abstract class LivingEntity extends Entity {
	private final AttributeMap attributes;
	private float health;
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private final Map<EquipmentSlot, ItemStack> lastEquipment = new EnumMap<>(EquipmentSlot.class);
	private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new LinkedHashMap<>();
	protected ItemStack useItem = ItemStack.EMPTY;
	protected int useItemRemaining;
	private InteractionHand usedHand = InteractionHand.MAIN_HAND;
	public int invulnerableTime;
	protected float lastHurt;
	protected boolean dead;
	private DamageContainer damageContainer;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		this.attributes = new AttributeMap(type.getDefaultAttributes());
		this.health = getMaxHealth();
		for (EquipmentSlot slot : EquipmentSlot.values()) {
			equipment.put(slot, ItemStack.EMPTY);
			lastEquipment.put(slot, ItemStack.EMPTY);
		}
	}

	public static net.minecraft.world.entity.ai.attributes.AttributeSupplier.Builder createLivingAttributes() {
		return net.minecraft.world.entity.ai.attributes.AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.KNOCKBACK_RESISTANCE).add(Attributes.MOVEMENT_SPEED)
				.add(Attributes.ARMOR).add(Attributes.ARMOR_TOUGHNESS);
	}

	public AttributeMap getAttributes() {
		return attributes;
	}

	public AttributeInstance getAttribute(Holder<Attribute> attribute) {
		return attributes.getInstance(attribute);
	}

	public double getAttributeValue(Holder<Attribute> attribute) {
		return attributes.getValue(attribute);
	}

	public double getAttributeBaseValue(Holder<Attribute> attribute) {
		return attributes.getInstance(attribute).getBaseValue();
	}

	public float getHealth() {
		return health;
	}

	public void setHealth(float health) {
		this.health = Math.max(0, Math.min(getMaxHealth(), health));
	}

	public float getMaxHealth() {
		return (float) getAttributeValue(Attributes.MAX_HEALTH);
	}

	public boolean isDeadOrDying() {
		return health <= 0;
	}

	@Override
	public boolean isAlive() {
		return !isRemoved() && health > 0;
	}

	public int getArmorValue() {
		return (int) Math.floor(getAttributeValue(Attributes.ARMOR));
	}

	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return equipment.get(slot);
	}

	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		equipment.put(slot, stack);
	}

	public ItemStack getMainHandItem() {
		return getItemBySlot(EquipmentSlot.MAINHAND);
	}

	public ItemStack getOffhandItem() {
		return getItemBySlot(EquipmentSlot.OFFHAND);
	}

	public ItemStack getItemInHand(InteractionHand hand) {
		return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
	}

	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
	}

	public Iterable<ItemStack> getArmorSlots() {
		List<ItemStack> armor = new ArrayList<>();
		for (EquipmentSlot slot : EquipmentSlot.values())
			if (slot.isArmor())
				armor.add(getItemBySlot(slot));
		return armor;
	}

	/**
	 * Every non-armour item maps to MAINHAND here, while the game sends equipable items such as
	 * shields to their own slot.
	 */
	public EquipmentSlot getEquipmentSlotForItem(ItemStack stack) {
		return stack.getItem() instanceof ArmorItem armor ? armor.getEquipmentSlot() : EquipmentSlot.MAINHAND;
	}

	public boolean isUsingItem() {
		return !useItem.isEmpty();
	}

	public ItemStack getUseItem() {
		return useItem;
	}

	public InteractionHand getUsedItemHand() {
		return usedHand;
	}

	public int getTicksUsingItem() {
		return isUsingItem() ? useItem.getUseDuration(this) - useItemRemaining : 0;
	}

	public void startUsingItem(InteractionHand hand) {
		ItemStack stack = getItemInHand(hand);
		if (!stack.isEmpty() && !isUsingItem()) {
			useItem = stack;
			useItemRemaining = stack.getUseDuration(this);
			usedHand = hand;
		}
	}

	public void stopUsingItem() {
		useItem = ItemStack.EMPTY;
		useItemRemaining = 0;
	}

	public boolean isBlocking() {
		return isUsingItem() && useItem.canPerformAction(ItemAbilities.SHIELD_BLOCK) && getTicksUsingItem() >= 5;
	}

	/**
	 * Replaces any existing instance outright and always reports success, while the game merges
	 * with a running effect and can refuse the effect or let events cancel it.
	 */
	public boolean addEffect(MobEffectInstance effect) {
		activeEffects.put(effect.getEffect(), effect);
		return true;
	}

	public boolean hasEffect(Holder<MobEffect> effect) {
		return activeEffects.containsKey(effect);
	}

	public MobEffectInstance getEffect(Holder<MobEffect> effect) {
		return activeEffects.get(effect);
	}

	public Collection<MobEffectInstance> getActiveEffects() {
		return activeEffects.values();
	}

	public boolean isInvulnerableTo(DamageSource source) {
		return isRemoved() || this instanceof Player p && p.getAbilities().invulnerable && !source.is(DamageTypeTags.BYPASSES_INVULNERABILITY);
	}

	/** The hurt pipeline as NeoForge runs it; false when nothing was dealt. */
	@Override
	public boolean hurt(DamageSource source, float amount) {
		// Keeps only the damage arithmetic and events, while the game's hurt also records the
		// attacker, applies knockback and plays hurt effects.
		if (isInvulnerableTo(source) || level().isClientSide() || isDeadOrDying())
			return false;
		DamageContainer container = new DamageContainer(source, amount);
		DamageContainer outer = damageContainer;
		damageContainer = container;
		try {
			if (NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, container)).isCanceled())
				return false;
			amount = container.getNewDamage();
			boolean blocked = false;
			if (amount > 0 && isDamageSourceBlocked(source)) {
				// Unlike the game, the attacker gets no knockback and axes do not disable the
				// shield.
				LivingShieldBlockEvent event = NeoForge.EVENT_BUS.post(new LivingShieldBlockEvent(this, container, true));
				if (event.getBlocked()) {
					container.setBlockedDamage(event.getBlockedDamage());
					if (event.shieldDamage() > 0)
						useItem.hurtAndBreak((int) Math.max(1, event.shieldDamage()), this, usedHand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
					amount -= event.getBlockedDamage();
					container.setNewDamage(amount);
					blocked = amount <= 0;
				}
			}
			if (invulnerableTime > 10 && !source.is(DamageTypeTags.BYPASSES_COOLDOWN)) {
				if (amount <= lastHurt)
					return false;
				container.setReduction(DamageContainer.Reduction.INVULNERABILITY, lastHurt);
				actuallyHurt(source, container);
				lastHurt = amount;
			} else {
				lastHurt = amount;
				invulnerableTime = 20;
				actuallyHurt(source, container);
			}
			if (isDeadOrDying())
				die(source);
			return !blocked;
		} finally {
			damageContainer = outer;
		}
	}

	public boolean isDamageSourceBlocked(DamageSource source) {
		// Uses body yaw where the game uses head yaw, and has no exception for piercing arrows.
		if (!source.is(DamageTypeTags.BYPASSES_SHIELD) && isBlocking()) {
			Vec3 from = source.getSourcePosition();
			if (from != null) {
				double yaw = Math.toRadians(getYRot());
				Vec3 view = new Vec3(-Math.sin(yaw), 0, Math.cos(yaw));
				Vec3 toMe = from.vectorTo(position());
				return new Vec3(toMe.x(), 0, toMe.z()).normalize().dot(view) < 0;
			}
		}
		return false;
	}

	protected void actuallyHurt(DamageSource source, DamageContainer container) {
		if (isInvulnerableTo(source))
			return;
		float damage = container.getNewDamage();
		float afterArmor = damage;
		if (!source.is(DamageTypeTags.BYPASSES_ARMOR)) {
			hurtArmor(source, damage);
			afterArmor = CombatRules.getDamageAfterAbsorb(this, damage, source, getArmorValue(), (float) getAttributeValue(Attributes.ARMOR_TOUGHNESS));
		}
		container.setReduction(DamageContainer.Reduction.ARMOR, damage - afterArmor);
		damage = container.getNewDamage();
		float resisted = 0;
		if (!source.is(DamageTypeTags.BYPASSES_EFFECTS) && hasEffect(MobEffects.DAMAGE_RESISTANCE) && !source.is(DamageTypeTags.BYPASSES_RESISTANCE))
			resisted = damage * (getEffect(MobEffects.DAMAGE_RESISTANCE).getAmplifier() + 1) * 5 / 25F;
		container.setReduction(DamageContainer.Reduction.MOB_EFFECTS, Math.min(damage, resisted));
		container.setReduction(DamageContainer.Reduction.ENCHANTMENTS, 0);
		LivingDamageEvent.Pre pre = NeoForge.EVENT_BUS.post(new LivingDamageEvent.Pre(this, container));
		damage = Math.max(0, pre.getNewDamage());
		container.setNewDamage(damage);
		// No absorption hearts are used up first, as the game does before reducing health.
		if (damage != 0)
			setHealth(getHealth() - damage);
		NeoForge.EVENT_BUS.post(new LivingDamageEvent.Post(this, container));
	}

	protected void hurtArmor(DamageSource source, float damage) {
	}

	public void die(DamageSource source) {
		// Discards at once, while in the game a dying entity drops loot and is removed only after
		// its death timer runs out.
		if (isRemoved() || dead || NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, source)).isCanceled())
			return;
		dead = true;
		discard();
	}

	@Override
	public void tick() {
		super.tick();
		// Reaching the end only stops using the item, while the game would call completeUsingItem
		// to finish the use, such as eating.
		if (isUsingItem() && --useItemRemaining <= 0 && useItem.getUseDuration(this) > 0)
			stopUsingItem();
		if (!level().isClientSide())
			detectEquipmentUpdates();
		// Effects only count down here, while the game also runs each effect's per-tick action and
		// its removal hooks.
		activeEffects.values().removeIf(effect -> !effect.tick());
		if (invulnerableTime > 0)
			invulnerableTime--;
		aiStep();
	}

	public void aiStep() {
	}

	/** Swaps the attribute modifiers of equipment that changed since the last tick, as the game does. */
	public void detectEquipmentUpdates() {
		// No equipment change event is posted and nothing is sent to other players, unlike the
		// game.
		Map<EquipmentSlot, ItemStack> changed = new EnumMap<>(EquipmentSlot.class);
		for (EquipmentSlot slot : EquipmentSlot.values()) {
			ItemStack last = lastEquipment.get(slot);
			ItemStack now = getItemBySlot(slot);
			if (!ItemStack.matches(now, last)) {
				changed.put(slot, now);
				if (!last.isEmpty())
					last.forEachModifier(slot, (attribute, modifier) -> {
						AttributeInstance instance = attributes.getInstance(attribute);
						if (instance != null)
							instance.removeModifier(modifier.id());
					});
			}
		}
		changed.forEach((slot, now) -> {
			if (!now.isEmpty())
				now.forEachModifier(slot, (attribute, modifier) -> {
					AttributeInstance instance = attributes.getInstance(attribute);
					if (instance != null) {
						instance.removeModifier(modifier.id());
						instance.addTransientModifier(modifier);
					}
				});
		});
		changed.forEach((slot, now) -> lastEquipment.put(slot, now.copy()));
	}
}
