/*
 * Adds main-hand attack damage, attack speed and, when positive, reach modifiers to grafted weapon
 * stacks. On the first run for a stack it resolves the top, middle and bottom part keys and the
 * entity id stored under each one. It sums each part's stats, records the owners' display names
 * and merges kin slayer values of parts taken from the same entity. All of this is written into
 * the stack's custom data behind a "calculated" flag. Every later call only reads those cached
 * values to build the modifiers. The event handler and the public entry share one private method,
 * but only the event path applies modifiers.
 */
package net.dalrezo.procedures;

import java.util.Locale;

import javax.annotation.Nullable;

import net.dalrezo.DalreZoMod;
import net.dalrezo.init.DalreZoModItems;
import net.dalrezo.item.GraftedWeaponItem;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.ItemAttributeModifierEvent;

@EventBusSubscriber
public class GraftedWeaponModifiersProcedure {
	/**
	 * Runs for every item stack whose attributes are queried; stacks that are not grafted weapons
	 * pass through untouched.
	 */
	@SubscribeEvent
	public static void addAttributeModifier(ItemAttributeModifierEvent event) {
		execute(event, event.getItemStack());
	}

	/**
	 * With no event, the cached stats are still calculated and stored, but the instanceof check at
	 * the end fails, so no modifier is applied.
	 */
	public static void execute(ItemStack itemStack) {
		execute(null, itemStack);
	}

	private static void execute(@Nullable Event event, ItemStack itemStack) {
		AttributeModifier attackDamage = null;
		AttributeModifier attackSpeed = null;
		String top = "";
		String middle = "";
		String bottom = "";
		String topEntity = "";
		String middleEntity = "";
		String bottomEntity = "";
		Entity topOwner = null;
		Entity middleOwner = null;
		Entity bottomOwner = null;
		if (itemStack.getItem() == DalreZoModItems.GRAFTED_WEAPON.get()) {
			// The level is read from a field on the item object rather than the stack. When it is
			// null the method returns before writing anything, so the calculation is retried on a
			// later call.
			Level level = ((GraftedWeaponItem) itemStack.getItem()).level;
			if (level == null)
				return;
			// A slot with no recognised part yields the string "null".
			top = GetTopWeaponPartProcedure.execute(itemStack);
			middle = GetMiddleWeaponPartProcedure.execute(itemStack);
			bottom = GetBottomWeaponPartProcedure.execute(itemStack);
			// Each part key stores the id of the entity the part came from; these ids drive the
			// override and owner lookups below.
			topEntity = itemStack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString(top);
			middleEntity = itemStack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString(middle);
			bottomEntity = itemStack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString(bottom);
			// Part stats are computed once and cached in the item's custom data
			if (!itemStack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("calculated")) {
				{
					String _setval = "calculated";
					boolean _value = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemStack, tag -> tag.putBoolean(_setval, _value));
				}
				{
					String _setval = "attack_damage";
					// Stats are the plain sum of the three parts, for example 4 + 1 + 0.5 = 5.5
					// attack damage.
					double _value = GetPartAttackDamageProcedure.execute(level, topEntity, top) + GetPartAttackDamageProcedure.execute(level, middleEntity, middle) + GetPartAttackDamageProcedure.execute(level, bottomEntity, bottom);
					CustomData.update(DataComponents.CUSTOM_DATA, itemStack, tag -> tag.putDouble(_setval, _value));
				}
				{
					String _setval = "attack_speed";
					double _value = GetPartAttackSpeedProcedure.execute(level, topEntity, top) + GetPartAttackSpeedProcedure.execute(level, middleEntity, middle) + GetPartAttackSpeedProcedure.execute(level, bottomEntity, bottom);
					CustomData.update(DataComponents.CUSTOM_DATA, itemStack, tag -> tag.putDouble(_setval, _value));
				}
				{
					String _setval = "entity_reach";
					// Only halberd_head, twohanded_pommel or a JSON override contribute here, so
					// most weapons store 0 and get no reach modifier later.
					double _value = GetPartEntityReachProcedure.execute(topEntity, top) + GetPartEntityReachProcedure.execute(middleEntity, middle) + GetPartEntityReachProcedure.execute(bottomEntity, bottom);
					CustomData.update(DataComponents.CUSTOM_DATA, itemStack, tag -> tag.putDouble(_setval, _value));
				}
				{
					String _setval = "max_durability";
					double _value = GetPartDurabilityProcedure.execute(level, topEntity, top) + GetPartDurabilityProcedure.execute(level, middleEntity, middle) + GetPartDurabilityProcedure.execute(level, bottomEntity, bottom);
					CustomData.update(DataComponents.CUSTOM_DATA, itemStack, tag -> tag.putDouble(_setval, _value));
				}
				{
					String _setval = "kin_slayer_top";
					// Kin slayer values are stored per slot so the merge steps below can add a
					// duplicate slot's value into the earlier slot.
					double _value = GetKinSlayerProcedure.execute(topEntity, top);
					CustomData.update(DataComponents.CUSTOM_DATA, itemStack, tag -> tag.putDouble(_setval, _value));
				}
				{
					String _setval = "kin_slayer_middle";
					double _value = GetKinSlayerProcedure.execute(middleEntity, middle);
					CustomData.update(DataComponents.CUSTOM_DATA, itemStack, tag -> tag.putDouble(_setval, _value));
				}
				{
					String _setval = "kin_slayer_bottom";
					double _value = GetKinSlayerProcedure.execute(bottomEntity, bottom);
					CustomData.update(DataComponents.CUSTOM_DATA, itemStack, tag -> tag.putDouble(_setval, _value));
				}
				// Owners are resolved from the stored ids in the item's level. Their display names
				// are what the merge steps compare.
				topOwner = DalreZoMod.getEntityFromId(topEntity, level);
				middleOwner = DalreZoMod.getEntityFromId(middleEntity, level);
				bottomOwner = DalreZoMod.getEntityFromId(bottomEntity, level);
				{
					String _setval = "top_entity";
					// Each name is written twice. The *_entity keys may be blanked by the merges,
					// while the display_entity_* keys keep the name.
					String _value = topOwner.getDisplayName().getString();
					CustomData.update(DataComponents.CUSTOM_DATA, itemStack, tag -> tag.putString(_setval, _value));
				}
				{
					String _setval = "display_entity_top";
					String _value = topOwner.getDisplayName().getString();
					CustomData.update(DataComponents.CUSTOM_DATA, itemStack, tag -> tag.putString(_setval, _value));
				}
				{
					String _setval = "middle_entity";
					String _value = middleOwner.getDisplayName().getString();
					CustomData.update(DataComponents.CUSTOM_DATA, itemStack, tag -> tag.putString(_setval, _value));
				}
				{
					String _setval = "display_entity_middle";
					String _value = middleOwner.getDisplayName().getString();
					CustomData.update(DataComponents.CUSTOM_DATA, itemStack, tag -> tag.putString(_setval, _value));
				}
				{
					String _setval = "bottom_entity";
					String _value = bottomOwner.getDisplayName().getString();
					CustomData.update(DataComponents.CUSTOM_DATA, itemStack, tag -> tag.putString(_setval, _value));
				}
				{
					String _setval = "display_entity_bottom";
					String _value = bottomOwner.getDisplayName().getString();
					CustomData.update(DataComponents.CUSTOM_DATA, itemStack, tag -> tag.putString(_setval, _value));
				}
				// Parts from the same entity are merged: the duplicate name is cleared and its kin slayer value is added to the earlier part
				if (topOwner.getDisplayName().getString().equals(middleOwner.getDisplayName().getString())) {
					{
						// For example, if top and middle share an owner with kin slayer values 1
						// and 2, middle_entity becomes empty and kin_slayer_top becomes 3.
						String _setval = "middle_entity";
						String _value = "";
						CustomData.update(DataComponents.CUSTOM_DATA, itemStack, tag -> tag.putString(_setval, _value));
					}
					{
						String _setval = "kin_slayer_top";
						// Both values are read back from the stack because each update above has
						// already written to it.
						double _value = itemStack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("kin_slayer_top") + itemStack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("kin_slayer_middle");
						CustomData.update(DataComponents.CUSTOM_DATA, itemStack, tag -> tag.putDouble(_setval, _value));
					}
				}
				// When all three owners match, this step also runs: kin_slayer_top becomes the sum
				// of all three and bottom_entity is cleared.
				if (topOwner.getDisplayName().getString().equals(bottomOwner.getDisplayName().getString())) {
					{
						String _setval = "bottom_entity";
						String _value = "";
						CustomData.update(DataComponents.CUSTOM_DATA, itemStack, tag -> tag.putString(_setval, _value));
					}
					{
						String _setval = "kin_slayer_top";
						double _value = itemStack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("kin_slayer_top") + itemStack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("kin_slayer_bottom");
						CustomData.update(DataComponents.CUSTOM_DATA, itemStack, tag -> tag.putDouble(_setval, _value));
					}
				}
				// The non-empty checks skip this merge when an earlier step already folded middle
				// or bottom into top. This keeps the bottom value from being added a second time
				// when all three owners match.
				if (middleOwner.getDisplayName().getString().equals(bottomOwner.getDisplayName().getString()) && !itemStack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("bottom_entity").isEmpty() && !itemStack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("middle_entity").isEmpty()) {
					{
						String _setval = "bottom_entity";
						String _value = "";
						CustomData.update(DataComponents.CUSTOM_DATA, itemStack, tag -> tag.putString(_setval, _value));
					}
					{
						String _setval = "kin_slayer_middle";
						double _value = itemStack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("kin_slayer_middle") + itemStack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("kin_slayer_bottom");
						CustomData.update(DataComponents.CUSTOM_DATA, itemStack, tag -> tag.putDouble(_setval, _value));
					}
				}
			}
			// Modifiers are rebuilt on every call from the cached values, even when the
			// calculation block was skipped. A missing key reads as 0, and ADD_VALUE adds the
			// amount to the attribute's base.
			attackDamage = new AttributeModifier(ResourceLocation.parse("grafted_weaponry:grafted_attack_damage".toLowerCase(Locale.ENGLISH)), itemStack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("attack_damage"), AttributeModifier.Operation.ADD_VALUE);
			attackSpeed = new AttributeModifier(ResourceLocation.parse("grafted_weaponry:grafted_attack_speed".toLowerCase(Locale.ENGLISH)), itemStack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("attack_speed"), AttributeModifier.Operation.ADD_VALUE);
			// Only the event path can attach modifiers; the public no-event entry stops here.
			if (event instanceof ItemAttributeModifierEvent itemEvent) {
				// All three modifiers apply only while the weapon is in the main hand.
				EquipmentSlotGroup equipmentSlot = EquipmentSlotGroup.MAINHAND;
				itemEvent.addModifier(Attributes.ATTACK_DAMAGE, attackDamage, equipmentSlot);
				itemEvent.addModifier(Attributes.ATTACK_SPEED, attackSpeed, equipmentSlot);
				// A reach of 0 or below adds no modifier at all.
				if (itemStack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("entity_reach") > 0) {
					itemEvent.addModifier(Attributes.ENTITY_INTERACTION_RANGE, new AttributeModifier(ResourceLocation.parse("grafted_weaponry:grafted_entity_reach".toLowerCase(Locale.ENGLISH)), itemStack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("entity_reach"), AttributeModifier.Operation.ADD_VALUE), equipmentSlot);
				}
			}
		}
	}
}
