/*
 * Rebuilds the preview in result slot 25 from input slots 0 to 24 of the player's open menu on
 * each call. It copies every input slot into a list and stops early if two non-empty parts carry
 * different "entity" strings in their custom data. When all 25 slots are read and an entity string
 * was found, it takes the first SurgeryRecipe whose ingredients 0 to 24 each accept the item in
 * the matching slot. A valid result is tagged with the entity string, may be renamed, and is
 * placed as a single item into an empty slot 25. Otherwise a leftover item in slot 25 is cleared.
 */
package net.dalrezo.procedures;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.dalrezo.DalreZoMod;
import net.dalrezo.init.DalreZoModMenus;
import net.dalrezo.jei_recipes.SurgeryRecipe;
import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class SurgererWhileThisGUIIsOpenTickProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Kept as a double that counts up alongside index0. The check at 162 can be true only on
		// the last pass, and only if the loop did not break.
		double slot = 0;
		ArrayList<Object> materials = new ArrayList<>();
		ItemStack result = ItemStack.EMPTY;
		ItemStack slotitem = ItemStack.EMPTY;
		String entity_tag = "";
		boolean valid = false;
		boolean result_matches = false;
		for (int index0 = 0; index0 < 25; index0++) {
			// The copy means later changes to the menu slots cannot alter what is stored in
			// materials.
			slotitem = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof DalreZoModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get((int) slot).getItem() : ItemStack.EMPTY).copy();
			if (slotitem.getItem() != ItemStack.EMPTY.getItem()) {
				// A missing "entity" key reads as an empty string. A part without the tag leaves
				// entity_tag empty, so the next tagged part sets it. Once entity_tag is set, any
				// untagged part counts as a mismatch and stops the loop.
				if (entity_tag.isEmpty()) {
					entity_tag = slotitem.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("entity");
				} else if (!slotitem.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("entity").equals(entity_tag)) {
					// Parts taken from different entities never form a result
					break;
				}
			}
			// Empty slots are added too, so list index i always holds the item from slot i when
			// the ingredients are tested.
			materials.add(slotitem);
			slot = slot + 1;
			// The lookup runs once, after slot 24 is added. If every slot is empty or none carries
			// an entity string, result stays EMPTY and valid stays false.
			if (slot == 25 && !entity_tag.isEmpty()) {
				result = new Object() {
					public ItemStack getResult() {
						if (world instanceof Level _lvl) {
							RecipeManager rm = _lvl.getRecipeManager();
							// Every SurgeryRecipe is fetched on every call; recipes are checked in
							// the order the recipe manager returns them.
							List<SurgeryRecipe> recipes = rm.getAllRecipesFor(SurgeryRecipe.Type.INSTANCE).stream().map(RecipeHolder::value).collect(Collectors.toList());
							for (SurgeryRecipe recipe : recipes) {
								NonNullList<Ingredient> ingredients = recipe.getIngredients();
								// Ingredient i is tested against slot i for i from 0 to 24. The &&
								// chain stops at the first ingredient that fails.
								if (ingredients.get(0).test(new Object() {
									// Each helper returns the list element if it is an ItemStack,
									// else EMPTY.
									public ItemStack get(ArrayList<?> list, int index) {
										if (list.get(index) instanceof ItemStack stack)
											return stack;
										return ItemStack.EMPTY;
									}
								}.get(materials, 0)) && ingredients.get(1).test(new Object() {
									public ItemStack get(ArrayList<?> list, int index) {
										if (list.get(index) instanceof ItemStack stack)
											return stack;
										return ItemStack.EMPTY;
									}
								}.get(materials, 1)) && ingredients.get(2).test(new Object() {
									public ItemStack get(ArrayList<?> list, int index) {
										if (list.get(index) instanceof ItemStack stack)
											return stack;
										return ItemStack.EMPTY;
									}
								}.get(materials, 2)) && ingredients.get(3).test(new Object() {
									public ItemStack get(ArrayList<?> list, int index) {
										if (list.get(index) instanceof ItemStack stack)
											return stack;
										return ItemStack.EMPTY;
									}
								}.get(materials, 3)) && ingredients.get(4).test(new Object() {
									public ItemStack get(ArrayList<?> list, int index) {
										if (list.get(index) instanceof ItemStack stack)
											return stack;
										return ItemStack.EMPTY;
									}
								}.get(materials, 4)) && ingredients.get(5).test(new Object() {
									public ItemStack get(ArrayList<?> list, int index) {
										if (list.get(index) instanceof ItemStack stack)
											return stack;
										return ItemStack.EMPTY;
									}
								}.get(materials, 5)) && ingredients.get(6).test(new Object() {
									public ItemStack get(ArrayList<?> list, int index) {
										if (list.get(index) instanceof ItemStack stack)
											return stack;
										return ItemStack.EMPTY;
									}
								}.get(materials, 6)) && ingredients.get(7).test(new Object() {
									public ItemStack get(ArrayList<?> list, int index) {
										if (list.get(index) instanceof ItemStack stack)
											return stack;
										return ItemStack.EMPTY;
									}
								}.get(materials, 7)) && ingredients.get(8).test(new Object() {
									public ItemStack get(ArrayList<?> list, int index) {
										if (list.get(index) instanceof ItemStack stack)
											return stack;
										return ItemStack.EMPTY;
									}
								}.get(materials, 8)) && ingredients.get(9).test(new Object() {
									public ItemStack get(ArrayList<?> list, int index) {
										if (list.get(index) instanceof ItemStack stack)
											return stack;
										return ItemStack.EMPTY;
									}
								}.get(materials, 9)) && ingredients.get(10).test(new Object() {
									public ItemStack get(ArrayList<?> list, int index) {
										if (list.get(index) instanceof ItemStack stack)
											return stack;
										return ItemStack.EMPTY;
									}
								}.get(materials, 10)) && ingredients.get(11).test(new Object() {
									public ItemStack get(ArrayList<?> list, int index) {
										if (list.get(index) instanceof ItemStack stack)
											return stack;
										return ItemStack.EMPTY;
									}
								}.get(materials, 11)) && ingredients.get(12).test(new Object() {
									public ItemStack get(ArrayList<?> list, int index) {
										if (list.get(index) instanceof ItemStack stack)
											return stack;
										return ItemStack.EMPTY;
									}
								}.get(materials, 12)) && ingredients.get(13).test(new Object() {
									public ItemStack get(ArrayList<?> list, int index) {
										if (list.get(index) instanceof ItemStack stack)
											return stack;
										return ItemStack.EMPTY;
									}
								}.get(materials, 13)) && ingredients.get(14).test(new Object() {
									public ItemStack get(ArrayList<?> list, int index) {
										if (list.get(index) instanceof ItemStack stack)
											return stack;
										return ItemStack.EMPTY;
									}
								}.get(materials, 14)) && ingredients.get(15).test(new Object() {
									public ItemStack get(ArrayList<?> list, int index) {
										if (list.get(index) instanceof ItemStack stack)
											return stack;
										return ItemStack.EMPTY;
									}
								}.get(materials, 15)) && ingredients.get(16).test(new Object() {
									public ItemStack get(ArrayList<?> list, int index) {
										if (list.get(index) instanceof ItemStack stack)
											return stack;
										return ItemStack.EMPTY;
									}
								}.get(materials, 16)) && ingredients.get(17).test(new Object() {
									public ItemStack get(ArrayList<?> list, int index) {
										if (list.get(index) instanceof ItemStack stack)
											return stack;
										return ItemStack.EMPTY;
									}
								}.get(materials, 17)) && ingredients.get(18).test(new Object() {
									public ItemStack get(ArrayList<?> list, int index) {
										if (list.get(index) instanceof ItemStack stack)
											return stack;
										return ItemStack.EMPTY;
									}
								}.get(materials, 18)) && ingredients.get(19).test(new Object() {
									public ItemStack get(ArrayList<?> list, int index) {
										if (list.get(index) instanceof ItemStack stack)
											return stack;
										return ItemStack.EMPTY;
									}
								}.get(materials, 19)) && ingredients.get(20).test(new Object() {
									public ItemStack get(ArrayList<?> list, int index) {
										if (list.get(index) instanceof ItemStack stack)
											return stack;
										return ItemStack.EMPTY;
									}
								}.get(materials, 20)) && ingredients.get(21).test(new Object() {
									public ItemStack get(ArrayList<?> list, int index) {
										if (list.get(index) instanceof ItemStack stack)
											return stack;
										return ItemStack.EMPTY;
									}
								}.get(materials, 21)) && ingredients.get(22).test(new Object() {
									public ItemStack get(ArrayList<?> list, int index) {
										if (list.get(index) instanceof ItemStack stack)
											return stack;
										return ItemStack.EMPTY;
									}
								}.get(materials, 22)) && ingredients.get(23).test(new Object() {
									public ItemStack get(ArrayList<?> list, int index) {
										if (list.get(index) instanceof ItemStack stack)
											return stack;
										return ItemStack.EMPTY;
									}
								}.get(materials, 23)) && ingredients.get(24).test(new Object() {
									public ItemStack get(ArrayList<?> list, int index) {
										if (list.get(index) instanceof ItemStack stack)
											return stack;
										return ItemStack.EMPTY;
									}
								}.get(materials, 24))) {
									// The first recipe where all 25 tests pass wins; later matches
									// are never checked.
									return recipe.getResultItem(null);
								}
							}
						}
						// Reached when the world is not a Level or no recipe matched. The EMPTY
						// result then makes valid false.
						return ItemStack.EMPTY;
					}
				}.getResult().copy();
				// True when slot 25 is empty, or when it already holds the same registry item as
				// result. For example, a result with id "a:b" and slot 25 holding "a:b" gives
				// true, while slot 25 holding "a:c" gives false.
				result_matches = (entity instanceof Player _plrSlotItem1 && _plrSlotItem1.containerMenu instanceof DalreZoModMenus.MenuAccessor _menu32 ? _menu32.getSlots().get(25).getItem() : ItemStack.EMPTY).getItem() == ItemStack.EMPTY.getItem() ? true : BuiltInRegistries.ITEM.getKey(result.getItem()).toString()
						.equals(BuiltInRegistries.ITEM.getKey((entity instanceof Player _plrSlotItem2 && _plrSlotItem2.containerMenu instanceof DalreZoModMenus.MenuAccessor _menu36 ? _menu36.getSlots().get(25).getItem() : ItemStack.EMPTY).getItem()).toString());
				// A non-empty result is valid only if slot 25 is empty or already holds that item.
				valid = result.getItem() != ItemStack.EMPTY.getItem() ? result_matches : false;
			}
		}
		if (valid) {
			// An existing matching preview is left untouched, so slot 25 is written only when it
			// is empty.
			if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof DalreZoModMenus.MenuAccessor _menu40 ? _menu40.getSlots().get(25).getItem() : ItemStack.EMPTY).getItem() == ItemStack.EMPTY.getItem()) {
				{
					String _tagName = "entity";
					String _tagValue = entity_tag;
					// Stamps the shared entity string onto the result so the output records which
					// entity its parts came from.
					CustomData.update(DataComponents.CUSTOM_DATA, result, tag -> tag.putString(_tagName, _tagValue));
				}
				// A name such as "[Claw]" with an entity shown as "Zombie" becomes "Zombie Claw"
				// in white (§f). The brackets are removed and the entity's display name is put in
				// front.
				if (result.getDisplayName().getString().contains("[")) {
					result.set(DataComponents.CUSTOM_NAME, Component.literal("§f" + (DalreZoMod.getEntityFromId(entity_tag, (Level) world).getDisplayName().getString()) + " " + (result.getDisplayName().getString().replace("[", "").replace("]", ""))));
				}
				if (entity instanceof Player _player && _player.containerMenu instanceof DalreZoModMenus.MenuAccessor _menu) {
					ItemStack _setstack = result.copy();
					// The preview always holds exactly one item, whatever count the recipe result
					// has.
					_setstack.setCount(1);
					_menu.getSlots().get(25).set(_setstack);
					// Sends the slot change to the client viewing the menu.
					_player.containerMenu.broadcastChanges();
				}
			}
		} else if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof DalreZoModMenus.MenuAccessor _menu49 ? _menu49.getSlots().get(25).getItem() : ItemStack.EMPTY).getItem() != ItemStack.EMPTY.getItem()
				&& entity instanceof Player _player && _player.containerMenu instanceof DalreZoModMenus.MenuAccessor _menu) {
			// Clears a preview that no longer matches, such as after an input was removed, a
			// mismatch broke the loop, or slot 25 held a different item. If inputs still form a
			// recipe, the next call finds slot 25 empty and places the new result.
			_menu.getSlots().get(25).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
	}
}
