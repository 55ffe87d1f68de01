/*
 * Defines the assembled weapon, whose behaviour is driven by entries in the stack's custom data
 * component: each override copies that tag and checks which part keys are non-empty. A sword or
 * broadsword blade entry enables blocking and sweeping, and a halberd or scythe head enables only
 * sweeping. Max durability comes from a stored number, repair accepts mob essence matching a
 * part's entity, and a client hook supplies a lazily built renderer.
 */
package net.dalrezo.item;

import net.dalrezo.client.renderer.item.GraftedWeaponItemRenderer;
import net.dalrezo.init.DalreZoModItems;
import net.dalrezo.procedures.GetBottomWeaponPartProcedure;
import net.dalrezo.procedures.GetMiddleWeaponPartProcedure;
import net.dalrezo.procedures.GetTopWeaponPartProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.common.ItemAbilities;
import net.neoforged.neoforge.common.ItemAbility;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class GraftedWeaponItem extends TieredItem {
    /**
     * Uses and damage bonus stay at zero because durability comes from getMaxDamage below;
     * enchantability 15 and the wooden-tool tag are the active settings, and Ingredient.of() with
     * no items matches nothing.
     */
    private static final Tier TOOL_TIER = new Tier() {
        @Override public int getUses() { return 0; }
        @Override public float getSpeed() { return 0F; }
        @Override public float getAttackDamageBonus() { return 0; }
        @Override public TagKey<Block> getIncorrectBlocksForDrops() { return BlockTags.INCORRECT_FOR_WOODEN_TOOL; }
        @Override public int getEnchantmentValue() { return 15; }
        @Override public Ingredient getRepairIngredient() { return Ingredient.of(); }
    };
    /**
     * Holds the last world passed to inventoryTick; it is null until a stack has been ticked, and
     * one field serves every stack because they share this item instance.
     */
    public Level level = null;

    public GraftedWeaponItem() {
        super(TOOL_TIER, new Item.Properties());
    }

    @Override
    public int getMaxDamage(ItemStack stack) {
        // A missing key reads as 0.0 and gives 0; a stored 250.9 is truncated to 250.
        return (int) stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("max_durability");
    }

    @Override
    public void inventoryTick(ItemStack stack, Level world, Entity entity, int slotId, boolean isSelected) {
        level = world;
    }

    @Override
    public boolean isValidRepairItem(ItemStack weapon, ItemStack essenceStack) {
        // Checks if the weapon can be repaired by an essence item
        if (essenceStack.getItem() == DalreZoModItems.MOB_ESSENCE.get()) {
            CompoundTag tag = weapon.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
            // Each part procedure names the tag key to look up, and the string stored under that
            // key is the entity the essence must match; absent keys read as empty.
            String topEntity = tag.getString(GetTopWeaponPartProcedure.execute(weapon));
            String middleEntity = tag.getString(GetMiddleWeaponPartProcedure.execute(weapon));
            String bottomEntity = tag.getString(GetBottomWeaponPartProcedure.execute(weapon));
            String essenceEntity = essenceStack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("entity");
            // A match on any one part is enough: an essence whose entity equals the middle value
            // returns true even when top and bottom differ.
            return essenceEntity.equals(topEntity) || essenceEntity.equals(middleEntity) || essenceEntity.equals(bottomEntity);
        }
        return false;
    }

    @Override
    public boolean canPerformAction(ItemStack stack, ItemAbility itemAbility) {
        CompoundTag tag = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
        // Blade keys are checked first, so a stack holding both a sword blade and a scythe head
        // gets shield actions plus sweep.
        if(!tag.getString("broadsword_blade").isEmpty() || !tag.getString("sword_blade").isEmpty())
            return ItemAbilities.DEFAULT_SHIELD_ACTIONS.contains(itemAbility) || itemAbility == ItemAbilities.SWORD_SWEEP;
        // A head without a blade allows only the sweep action; with neither, every ability is
        // refused.
        if(!tag.getString("halberd_head").isEmpty() || !tag.getString("scythe_head").isEmpty())
            return itemAbility == ItemAbilities.SWORD_SWEEP;
        return false;
    }

    @Override
    public boolean supportsEnchantment(ItemStack stack, Holder<Enchantment> enchantment) {
        // Enchanted books are accepted outright; for any other stack, the enchantment's own
        // supported-item rule decides.
        if (stack.is(Items.ENCHANTED_BOOK)) {
            return true;
        }
        return enchantment.value().isSupportedItem(stack);
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity user) {
        CompoundTag tag = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
        // A blade gives a 72000-tick use, paired with the BLOCK animation below; other builds
        // return -1.
        if(!tag.getString("broadsword_blade").isEmpty() || !tag.getString("sword_blade").isEmpty()) return 72000;
        return -1;
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        CompoundTag tag = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
        if(!tag.getString("broadsword_blade").isEmpty() || !tag.getString("sword_blade").isEmpty()) return UseAnim.BLOCK;
        return UseAnim.NONE;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        CompoundTag tag = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
        boolean canUse = !tag.getString("broadsword_blade").isEmpty() || !tag.getString("sword_blade").isEmpty();

        // Only the main-hand item is checked, not the part tags: if it is this item, use starts on
        // the requested hand and fail is returned while that use runs; otherwise pass.
        if (player.getMainHandItem().getItem() == this) {
            player.startUsingItem(hand);
            return InteractionResultHolder.fail(stack);
        }

        return InteractionResultHolder.pass(stack);
    }

    @SubscribeEvent
    public static void registerClientExtensions(RegisterClientExtensionsEvent event) {
        event.registerItem(new IClientItemExtensions() {
            private GraftedWeaponItemRenderer rendererInstance;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                // Same lazy pattern as the part items: built on the first request from the
                // client's dispatcher and entity models, then reused.
                if (rendererInstance == null) {
                    rendererInstance = new GraftedWeaponItemRenderer(Minecraft.getInstance().getBlockEntityRenderDispatcher(), Minecraft.getInstance().getEntityModels());
                }
                return rendererInstance;
            }
        }, DalreZoModItems.GRAFTED_WEAPON.get());
    }
}
