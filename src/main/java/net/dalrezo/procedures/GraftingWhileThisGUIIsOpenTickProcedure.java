/*
 * Keeps a four-slot assembly menu in step with its inputs each time it runs for a player. Slots 0,
 * 1 and 2 hold a bottom, middle and top part. While all three are filled, slot 3 gets a single
 * grafted weapon if it is empty, and the stack in slot 3 then gets one custom-data string per
 * known part type, carrying that part's own "entity" string. As soon as any input slot is empty,
 * slot 3 is emptied. Every read uses a snapshot of the slots taken at the start, while every write
 * goes to the live slot 3 stack.
 */
package net.dalrezo.procedures;

import net.dalrezo.init.DalreZoModItems;
import net.dalrezo.init.DalreZoModMenus;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

/**
 * Holds only the static execute entry point and keeps no state between calls, so all it knows on
 * each call comes from the menu's slots.
 */
public class GraftingWhileThisGUIIsOpenTickProcedure {
	/**
	 * Expects a player whose open container menu is a MenuAccessor with at least four slots; a
	 * menu with fewer slots would make the slot lookups throw. For any other entity or menu, every
	 * snapshot below is empty, so control reaches the clearing branch, where the same type check
	 * fails and nothing happens.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The four locals start as the empty stack only so they are defined; each is replaced by a
		// copy just below.
		ItemStack bottom = ItemStack.EMPTY;
		ItemStack middle = ItemStack.EMPTY;
		ItemStack top = ItemStack.EMPTY;
		ItemStack result = ItemStack.EMPTY;
		// copy() detaches the snapshots from the live slots, so the writes to slot 3 later in this
		// call cannot change what these values report.
		bottom = (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof DalreZoModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
		middle = (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof DalreZoModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
		top = (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof DalreZoModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
		// result records slot 3 before this call places a weapon or writes any tag, and the
		// clearing tests below judge from that earlier state. On the call that first places the
		// weapon it is empty, so every clearing test reads an empty string and only the matching
		// parts get tags.
		result = (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof DalreZoModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
		// An input counts as present when its item differs from the empty stack's item; count and
		// components play no part. All three are required, so a pommel and a handle with no top
		// part, for example, take the else branch and lose any weapon in slot 3.
		if ((bottom.getItem() != ItemStack.EMPTY.getItem() && middle.getItem() != ItemStack.EMPTY.getItem() && top.getItem() != ItemStack.EMPTY.getItem())) {
			// An occupied slot 3 is left as it is, whatever item it holds, and the tag writes
			// below then go onto that stack.
			if (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof DalreZoModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == ItemStack.EMPTY.getItem()) {
				if (entity instanceof Player _player && _player.containerMenu instanceof DalreZoModMenus.MenuAccessor _menu) {
					// A fresh weapon stack with no custom data; its tags come only from the part
					// writes that follow in this same call.
					ItemStack _setstack = new ItemStack(DalreZoModItems.GRAFTED_WEAPON.get()).copy();
					// The count is forced to one, so slot 3 holds a single weapon rather than a
					// stack.
					_setstack.setCount(1);
					// set puts the stack straight into the slot; nothing here checks whether the
					// slot accepts that item.
					_menu.getSlots().get(3).set(_setstack);
					// Pushes the new slot 3 contents out to the listeners of this menu.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Each part tag on the result copies the part's "entity" value, or is cleared when that part is no longer used
			if (bottom.getItem() == DalreZoModItems.POMMEL.get()) {
				String _tagName = "pommel";
				// The copied value is the part's own "entity" string. A part with no custom data,
				// or without that key, gives an empty string, so the written tag then looks the
				// same as a cleared one.
				String _tagValue = bottom.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("entity");
				// CustomData.update changes the live slot 3 stack, the one just placed or found
				// above, not the result snapshot, which keeps its old tags for the rest of this
				// call.
				CustomData.update(DataComponents.CUSTOM_DATA,
						(entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof DalreZoModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY),
						tag -> tag.putString(_tagName, _tagValue));
			} else if (!result.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("pommel").isEmpty()) {
				// Clearing writes an empty string instead of removing the key, and only when the
				// snapshot held a non-empty value. An absent or already empty key is left alone,
				// so a part type that is not in use adds no key to a weapon that never had one.
				String _tagName = "pommel";
				String _tagValue = "";
				CustomData.update(DataComponents.CUSTOM_DATA,
						(entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof DalreZoModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY),
						tag -> tag.putString(_tagName, _tagValue));
			}
			// The pommel checks are separate ifs, not a chain, but the bottom slot holds one item,
			// so at most one of them matches and the rest clear any value the result had. Example:
			// a result that carried a pommel value, now with a hook pommel in the bottom slot,
			// gets pommel set to empty and hook_pommel set to the hook pommel's entity string in
			// this one call.
			if (bottom.getItem() == DalreZoModItems.HOOK_POMMEL.get()) {
				String _tagName = "hook_pommel";
				String _tagValue = bottom.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("entity");
				CustomData.update(DataComponents.CUSTOM_DATA,
						(entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof DalreZoModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY),
						tag -> tag.putString(_tagName, _tagValue));
			} else if (!result.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("hook_pommel").isEmpty()) {
				String _tagName = "hook_pommel";
				String _tagValue = "";
				CustomData.update(DataComponents.CUSTOM_DATA,
						(entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof DalreZoModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY),
						tag -> tag.putString(_tagName, _tagValue));
			}
			// A bottom item that matches none of the four pommel types still counts as present for
			// the check above, so the weapon stays in slot 3 while each pommel tag it had is
			// cleared.
			if (bottom.getItem() == DalreZoModItems.SPIKED_POMMEL.get()) {
				String _tagName = "spiked_pommel";
				String _tagValue = bottom.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("entity");
				CustomData.update(DataComponents.CUSTOM_DATA,
						(entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof DalreZoModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY),
						tag -> tag.putString(_tagName, _tagValue));
			} else if (!result.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("spiked_pommel").isEmpty()) {
				String _tagName = "spiked_pommel";
				String _tagValue = "";
				CustomData.update(DataComponents.CUSTOM_DATA,
						(entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof DalreZoModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY),
						tag -> tag.putString(_tagName, _tagValue));
			}
			// Last of the four pommel pairs. A new bottom part type needs one more match-or-clear
			// pair here with its own tag name, or it is never recorded on the weapon.
			if (bottom.getItem() == DalreZoModItems.TWOHANDED_POMMEL.get()) {
				String _tagName = "twohanded_pommel";
				String _tagValue = bottom.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("entity");
				CustomData.update(DataComponents.CUSTOM_DATA,
						(entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof DalreZoModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY),
						tag -> tag.putString(_tagName, _tagValue));
			} else if (!result.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("twohanded_pommel").isEmpty()) {
				String _tagName = "twohanded_pommel";
				String _tagValue = "";
				CustomData.update(DataComponents.CUSTOM_DATA,
						(entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof DalreZoModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY),
						tag -> tag.putString(_tagName, _tagValue));
			}
			// The middle slot feeds the five handle keys the same way the bottom slot feeds the
			// pommel keys. Each group writes only its own keys, so the order of the groups does
			// not change the outcome.
			if (middle.getItem() == DalreZoModItems.HANDLE.get()) {
				String _tagName = "handle";
				String _tagValue = middle.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("entity");
				CustomData.update(DataComponents.CUSTOM_DATA,
						(entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof DalreZoModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY),
						tag -> tag.putString(_tagName, _tagValue));
			} else if (!result.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("handle").isEmpty()) {
				String _tagName = "handle";
				String _tagValue = "";
				CustomData.update(DataComponents.CUSTOM_DATA,
						(entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof DalreZoModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY),
						tag -> tag.putString(_tagName, _tagValue));
			}
			// The match is by exact item, so a middle item matches at most one of the five handle
			// types in this group.
			if (middle.getItem() == DalreZoModItems.HOOK_HANDLE.get()) {
				String _tagName = "hook_handle";
				String _tagValue = middle.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("entity");
				CustomData.update(DataComponents.CUSTOM_DATA,
						(entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof DalreZoModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY),
						tag -> tag.putString(_tagName, _tagValue));
			} else if (!result.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("hook_handle").isEmpty()) {
				String _tagName = "hook_handle";
				String _tagValue = "";
				CustomData.update(DataComponents.CUSTOM_DATA,
						(entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof DalreZoModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY),
						tag -> tag.putString(_tagName, _tagValue));
			}
			if (middle.getItem() == DalreZoModItems.GREATSWORD_HANDLE.get()) {
				String _tagName = "greatsword_handle";
				String _tagValue = middle.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("entity");
				CustomData.update(DataComponents.CUSTOM_DATA,
						(entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof DalreZoModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY),
						tag -> tag.putString(_tagName, _tagValue));
			} else if (!result.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("greatsword_handle").isEmpty()) {
				String _tagName = "greatsword_handle";
				String _tagValue = "";
				CustomData.update(DataComponents.CUSTOM_DATA,
						(entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof DalreZoModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY),
						tag -> tag.putString(_tagName, _tagValue));
			}
			if (middle.getItem() == DalreZoModItems.RAPIER_HANDLE.get()) {
				String _tagName = "rapier_handle";
				String _tagValue = middle.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("entity");
				CustomData.update(DataComponents.CUSTOM_DATA,
						(entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof DalreZoModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY),
						tag -> tag.putString(_tagName, _tagValue));
			} else if (!result.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("rapier_handle").isEmpty()) {
				String _tagName = "rapier_handle";
				String _tagValue = "";
				CustomData.update(DataComponents.CUSTOM_DATA,
						(entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof DalreZoModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY),
						tag -> tag.putString(_tagName, _tagValue));
			}
			// Last of the handle types. A middle item outside these five still keeps the weapon in
			// slot 3 but leaves it with no handle value set.
			if (middle.getItem() == DalreZoModItems.SPIKED_HANDLE.get()) {
				String _tagName = "spiked_handle";
				String _tagValue = middle.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("entity");
				CustomData.update(DataComponents.CUSTOM_DATA,
						(entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof DalreZoModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY),
						tag -> tag.putString(_tagName, _tagValue));
			} else if (!result.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("spiked_handle").isEmpty()) {
				String _tagName = "spiked_handle";
				String _tagValue = "";
				CustomData.update(DataComponents.CUSTOM_DATA,
						(entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof DalreZoModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY),
						tag -> tag.putString(_tagName, _tagValue));
			}
			// The top slot is tested against ten head and blade types, each with its own key.
			// After this group the weapon carries at most one non-empty key from it: the matched
			// part's, if that part's entity string is non-empty.
			if (top.getItem() == DalreZoModItems.BROADSWORD_BLADE.get()) {
				String _tagName = "broadsword_blade";
				String _tagValue = top.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("entity");
				CustomData.update(DataComponents.CUSTOM_DATA,
						(entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof DalreZoModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY),
						tag -> tag.putString(_tagName, _tagValue));
			} else if (!result.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("broadsword_blade").isEmpty()) {
				String _tagName = "broadsword_blade";
				String _tagValue = "";
				CustomData.update(DataComponents.CUSTOM_DATA,
						(entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof DalreZoModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY),
						tag -> tag.putString(_tagName, _tagValue));
			}
			// Same match-or-clear pair as above: the write uses the top part's entity string, and
			// the clear depends on the result snapshot, not on what earlier pairs in this call
			// wrote.
			if (top.getItem() == DalreZoModItems.AXE_HEAD.get()) {
				String _tagName = "axe_head";
				String _tagValue = top.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("entity");
				CustomData.update(DataComponents.CUSTOM_DATA,
						(entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof DalreZoModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY),
						tag -> tag.putString(_tagName, _tagValue));
			} else if (!result.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("axe_head").isEmpty()) {
				String _tagName = "axe_head";
				String _tagValue = "";
				CustomData.update(DataComponents.CUSTOM_DATA,
						(entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof DalreZoModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY),
						tag -> tag.putString(_tagName, _tagValue));
			}
			if (top.getItem() == DalreZoModItems.HALBERD_HEAD.get()) {
				String _tagName = "halberd_head";
				String _tagValue = top.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("entity");
				CustomData.update(DataComponents.CUSTOM_DATA,
						(entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof DalreZoModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY),
						tag -> tag.putString(_tagName, _tagValue));
			} else if (!result.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("halberd_head").isEmpty()) {
				String _tagName = "halberd_head";
				String _tagValue = "";
				CustomData.update(DataComponents.CUSTOM_DATA,
						(entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof DalreZoModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY),
						tag -> tag.putString(_tagName, _tagValue));
			}
			if (top.getItem() == DalreZoModItems.MACE_HEAD.get()) {
				String _tagName = "mace_head";
				String _tagValue = top.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("entity");
				CustomData.update(DataComponents.CUSTOM_DATA,
						(entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof DalreZoModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY),
						tag -> tag.putString(_tagName, _tagValue));
			} else if (!result.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("mace_head").isEmpty()) {
				String _tagName = "mace_head";
				String _tagValue = "";
				CustomData.update(DataComponents.CUSTOM_DATA,
						(entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof DalreZoModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY),
						tag -> tag.putString(_tagName, _tagValue));
			}
			if (top.getItem() == DalreZoModItems.PIKE_HEAD.get()) {
				String _tagName = "pike_head";
				String _tagValue = top.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("entity");
				CustomData.update(DataComponents.CUSTOM_DATA,
						(entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof DalreZoModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY),
						tag -> tag.putString(_tagName, _tagValue));
			} else if (!result.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("pike_head").isEmpty()) {
				String _tagName = "pike_head";
				String _tagValue = "";
				CustomData.update(DataComponents.CUSTOM_DATA,
						(entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof DalreZoModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY),
						tag -> tag.putString(_tagName, _tagValue));
			}
			// As with the other top-slot types, the same item in the bottom or middle slot would
			// not set this key, because only the top snapshot is checked here.
			if (top.getItem() == DalreZoModItems.SABER_BLADE.get()) {
				String _tagName = "saber_blade";
				String _tagValue = top.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("entity");
				CustomData.update(DataComponents.CUSTOM_DATA,
						(entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof DalreZoModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY),
						tag -> tag.putString(_tagName, _tagValue));
			} else if (!result.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("saber_blade").isEmpty()) {
				String _tagName = "saber_blade";
				String _tagValue = "";
				CustomData.update(DataComponents.CUSTOM_DATA,
						(entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof DalreZoModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY),
						tag -> tag.putString(_tagName, _tagValue));
			}
			if (top.getItem() == DalreZoModItems.SCYTHE_HEAD.get()) {
				String _tagName = "scythe_head";
				String _tagValue = top.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("entity");
				CustomData.update(DataComponents.CUSTOM_DATA,
						(entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof DalreZoModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY),
						tag -> tag.putString(_tagName, _tagValue));
			} else if (!result.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("scythe_head").isEmpty()) {
				String _tagName = "scythe_head";
				String _tagValue = "";
				CustomData.update(DataComponents.CUSTOM_DATA,
						(entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof DalreZoModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY),
						tag -> tag.putString(_tagName, _tagValue));
			}
			if (top.getItem() == DalreZoModItems.SERRADED_BLADE.get()) {
				String _tagName = "serraded_blade";
				String _tagValue = top.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("entity");
				CustomData.update(DataComponents.CUSTOM_DATA,
						(entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof DalreZoModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY),
						tag -> tag.putString(_tagName, _tagValue));
			} else if (!result.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("serraded_blade").isEmpty()) {
				String _tagName = "serraded_blade";
				String _tagValue = "";
				CustomData.update(DataComponents.CUSTOM_DATA,
						(entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof DalreZoModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY),
						tag -> tag.putString(_tagName, _tagValue));
			}
			if (top.getItem() == DalreZoModItems.WARHAMMER_HEAD.get()) {
				String _tagName = "warhammer_head";
				String _tagValue = top.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("entity");
				CustomData.update(DataComponents.CUSTOM_DATA,
						(entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof DalreZoModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY),
						tag -> tag.putString(_tagName, _tagValue));
			} else if (!result.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("warhammer_head").isEmpty()) {
				String _tagName = "warhammer_head";
				String _tagValue = "";
				CustomData.update(DataComponents.CUSTOM_DATA,
						(entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof DalreZoModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY),
						tag -> tag.putString(_tagName, _tagValue));
			}
			// After this last pair, the weapon's tags reflect all three inputs as they stood at
			// the start of this call.
			if (top.getItem() == DalreZoModItems.SWORD_BLADE.get()) {
				String _tagName = "sword_blade";
				String _tagValue = top.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("entity");
				CustomData.update(DataComponents.CUSTOM_DATA,
						(entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof DalreZoModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY),
						tag -> tag.putString(_tagName, _tagValue));
			} else if (!result.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("sword_blade").isEmpty()) {
				String _tagName = "sword_blade";
				String _tagValue = "";
				CustomData.update(DataComponents.CUSTOM_DATA,
						(entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof DalreZoModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY),
						tag -> tag.putString(_tagName, _tagValue));
			}
		} else {
			// Reached when any of the three inputs is empty. It is also reached for an entity that
			// is not a player with this kind of menu, in which case this check fails and nothing
			// changes.
			if (entity instanceof Player _player && _player.containerMenu instanceof DalreZoModMenus.MenuAccessor _menu) {
				// Empties slot 3 on every such call, whatever it holds, so taking out any part
				// removes the weapon along with the tags written onto it. Putting all three parts
				// back creates a fresh weapon with no tags, and the part writes then run again.
				_menu.getSlots().get(3).set(ItemStack.EMPTY);
				// Sends the emptied slot to the menu's listeners; it runs on each such call, even
				// when slot 3 was already empty.
				_player.containerMenu.broadcastChanges();
			}
		}
	}
}
