// Stand-in for Minecraft/NeoForge: a stack of items with a count and data components.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.BiConsumer;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.ItemAbility;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.ItemAttributeModifierEvent;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack((Void) null);
	/**
	 * Only id and count are kept here; Minecraft's codec also carries the components, limits count
	 * to 1–99 and rejects air.
	 */
	public static final Codec<ItemStack> CODEC = RecordCodecBuilder.create(instance -> instance.group(
			ResourceLocation.CODEC.fieldOf("id").forGetter(stack -> BuiltInRegistries.ITEM.getKey(stack.getItem())),
			Codec.INT.optionalFieldOf("count", 1).forGetter(ItemStack::getCount)
	).apply(instance, (id, count) -> new ItemStack(BuiltInRegistries.ITEM.get(id), count)));
	/**
	 * Components are not sent here and both codecs accept empty stacks; Minecraft's STREAM_CODEC
	 * refuses an empty stack.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> STREAM_CODEC = StreamCodec.of((buf, stack) -> {
		buf.writeUtf(stack.isEmpty() ? "" : BuiltInRegistries.ITEM.getKey(stack.getItem()).toString());
		buf.writeVarInt(stack.getCount());
	}, buf -> {
		String id = buf.readUtf();
		int count = buf.readVarInt();
		return id.isEmpty() ? EMPTY : new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(id)), count);
	});
	public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> OPTIONAL_STREAM_CODEC = STREAM_CODEC;

	private final Item item;
	private int count;
	private final Map<DataComponentType<?>, Object> components = new HashMap<>();

	private ItemStack(Void empty) {
		this.item = null;
	}

	public ItemStack(ItemLike item) {
		this(item, 1);
	}

	/**
	 * Only stack size and damage are set here; Minecraft starts each stack with all of its item's
	 * default components.
	 */
	public ItemStack(ItemLike item, int count) {
		this.item = item.asItem();
		this.count = count;
		this.components.put(DataComponents.MAX_STACK_SIZE, this.item.maxStackSize);
		if (this.item.maxDamage >= 0) {
			this.components.put(DataComponents.MAX_DAMAGE, this.item.maxDamage);
			this.components.put(DataComponents.DAMAGE, 0);
		}
	}

	public ItemStack(Holder<Item> item) {
		this(item.value());
	}

	public boolean isEmpty() {
		return item == null || item == Items.AIR || count <= 0;
	}

	public Item getItem() {
		return isEmpty() ? Items.AIR : item;
	}

	public boolean is(Item item) {
		return getItem() == item;
	}

	public boolean is(TagKey<Item> tag) {
		return BuiltInRegistries.ITEM.isInTag(tag, getItem());
	}

	public int getCount() {
		return isEmpty() ? 0 : count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void grow(int amount) {
		setCount(count + amount);
	}

	public void shrink(int amount) {
		grow(-amount);
	}

	public int getMaxStackSize() {
		return getOrDefault(DataComponents.MAX_STACK_SIZE, 1);
	}

	public boolean isStackable() {
		return getMaxStackSize() > 1;
	}

	public ItemStack split(int amount) {
		int taken = Math.min(amount, getCount());
		ItemStack part = copyWithCount(taken);
		shrink(taken);
		return part;
	}

	public ItemStack copy() {
		if (isEmpty())
			return EMPTY;
		ItemStack copy = new ItemStack(item, count);
		copy.components.clear();
		copy.components.putAll(components);
		return copy;
	}

	public ItemStack copyWithCount(int count) {
		ItemStack copy = copy();
		if (!copy.isEmpty())
			copy.setCount(count);
		return copy;
	}

	@SuppressWarnings("unchecked")
	public <T> T get(DataComponentType<? extends T> type) {
		return (T) components.get(type);
	}

	public <T> T getOrDefault(DataComponentType<? extends T> type, T defaultValue) {
		T value = get(type);
		return value == null ? defaultValue : value;
	}

	public boolean has(DataComponentType<?> type) {
		return components.containsKey(type);
	}

	@SuppressWarnings("unchecked")
	public <T> T set(DataComponentType<? super T> type, T value) {
		return (T) (value == null ? components.remove(type) : components.put(type, value));
	}

	@SuppressWarnings("unchecked")
	public <T> T remove(DataComponentType<? extends T> type) {
		return (T) components.remove(type);
	}

	public static boolean matches(ItemStack a, ItemStack b) {
		return a == b || a.getCount() == b.getCount() && isSameItemSameComponents(a, b);
	}

	public static boolean isSameItem(ItemStack a, ItemStack b) {
		return a.is(b.getItem());
	}

	public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
		return a.is(b.getItem()) && (a.isEmpty() && b.isEmpty() || a.components.equals(b.components));
	}

	public Component getHoverName() {
		Component name = get(DataComponents.CUSTOM_NAME);
		return name != null ? name : getItem().getName(this);
	}

	/**
	 * Plain brackets here; Minecraft colours the name by rarity, italicises a custom name and adds
	 * an item hover.
	 */
	public Component getDisplayName() {
		return Component.literal("[").append(getHoverName()).append("]");
	}

	public int getMaxDamage() {
		return getItem().getMaxDamage(this);
	}

	/**
	 * Damage is clamped only below zero here; Minecraft also clamps it to the maximum damage.
	 */
	public int getDamageValue() {
		return Math.max(0, getOrDefault(DataComponents.DAMAGE, 0));
	}

	public void setDamageValue(int damage) {
		set(DataComponents.DAMAGE, Math.max(0, damage));
	}

	public boolean isDamageableItem() {
		return !isEmpty() && getItem().isDamageable(this);
	}

	public boolean isDamaged() {
		return isDamageableItem() && getDamageValue() > 0;
	}

	/** Takes durability; the stack breaks (shrinks by one) once its damage reaches its maximum. */
	public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
		// Unlike Minecraft, Unbreaking is not applied and breaking plays no sound or callback.
		if (!isDamageableItem() || amount <= 0 || entity instanceof Player p && p.getAbilities().instabuild)
			return;
		int damage = getDamageValue() + amount;
		setDamageValue(damage);
		if (damage >= getMaxDamage()) {
			shrink(1);
			setDamageValue(0);
		}
	}

	public ItemEnchantments getTagEnchantments() {
		return getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
	}

	/** NeoForge: the level of an enchantment on this stack. */
	public int getEnchantmentLevel(Holder<Enchantment> enchantment) {
		return getTagEnchantments().getLevel(enchantment);
	}

	/**
	 * Replaces any level here; Minecraft keeps the higher of the old and new level.
	 */
	public void enchant(Holder<Enchantment> enchantment, int level) {
		set(DataComponents.ENCHANTMENTS, getTagEnchantments().with(enchantment, level));
	}

	public boolean isEnchanted() {
		return !getTagEnchantments().isEmpty();
	}

	public boolean hasFoil() {
		return getItem().isFoil(this);
	}

	public boolean canPerformAction(ItemAbility ability) {
		return getItem().canPerformAction(this, ability);
	}

	public int getUseDuration(LivingEntity entity) {
		return getItem().getUseDuration(this, entity);
	}

	public UseAnim getUseAnimation() {
		return getItem().getUseAnimation(this);
	}

	public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
		return getItem().use(level, player, hand);
	}

	public void inventoryTick(Level level, Entity entity, int slot, boolean selected) {
		getItem().inventoryTick(this, level, entity, slot, selected);
	}

	/** NeoForge: the attribute modifiers of this stack, after ItemAttributeModifierEvent. */
	public ItemAttributeModifiers getAttributeModifiers() {
		ItemAttributeModifierEvent event = NeoForge.EVENT_BUS.post(new ItemAttributeModifierEvent(this, getItem().getDefaultAttributeModifiers()));
		return event.build();
	}

	/**
	 * Enchantment modifiers are not added here, unlike Minecraft's forEachModifier.
	 */
	public void forEachModifier(EquipmentSlot slot, BiConsumer<Holder<Attribute>, AttributeModifier> action) {
		for (ItemAttributeModifiers.Entry entry : getAttributeModifiers().modifiers())
			if (entry.slot().test(slot))
				action.accept(entry.attribute(), entry.modifier());
	}

	/** The tooltip lines as the game builds them, then ItemTooltipEvent. */
	public List<Component> getTooltipLines(Item.TooltipContext context, Player player, TooltipFlag flag) {
		List<Component> lines = new ArrayList<>();
		lines.add(getHoverName());
		getAttributeModifiers(); // the game's attribute lines come from these (the stand-in doesn't draw them)
		if (flag.isAdvanced()) {
			if (isDamaged())
				lines.add(Component.translatable("item.durability", getMaxDamage() - getDamageValue(), getMaxDamage()));
			lines.add(Component.literal(BuiltInRegistries.ITEM.getKey(getItem()).toString()));
			lines.add(Component.translatable("item.components", components.size()));
		}
		NeoForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, lines, flag, context));
		return lines;
	}

	@Override
	public String toString() {
		return getCount() + " " + getItem();
	}

	/**
	 * Minecraft's ItemStack keeps identity hashing; here item and count decide it.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(getItem(), getCount());
	}
}
