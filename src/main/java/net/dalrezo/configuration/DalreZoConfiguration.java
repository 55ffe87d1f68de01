/*
 * Defines the mod's tunable settings as a NeoForge configuration spec, built once when the class
 * is first initialised. A single static block pushes three named sections onto the shared builder
 * in turn. Within each section it defines every setting with its key, help text and default, then
 * pops the section. It finally builds SPEC from everything defined. Each setting lives in a public
 * static ConfigValue field that other code reads for essence drop rules, global stat scaling and
 * per-part ability numbers. The fields are final and assigned only inside that block, so each one
 * gets exactly one define call there.
 */
package net.dalrezo.configuration;

import java.util.List;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Every member is static, so class initialisation is what runs the builder and produces SPEC.
 */
public class DalreZoConfiguration {

    /**
     * Shared builder that tracks the current section path. Each push nests the defines that follow
     * under that name until the matching pop.
     */
    public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    /**
     * Assigned last in the static block, after all three sections are popped, so it covers every
     * setting defined above. Building any earlier would leave the later settings out of the spec.
     */
    public static final ModConfigSpec SPEC;

    /**
     * Section names passed to push, which group the settings under these headers in the config
     * file. Renaming one moves every setting beneath it to a new path, and values saved under the
     * old path are no longer read.
     */
    private static final String WEAPON_PART_ABILITIES = "Weapon part abilities";
    private static final String GLOBAL_MULTIPLIERS = "Global multipliers";
    private static final String MOB_ESSENCE = "Mob essence";

    static {
        // Mob essence
        BUILDER.push(MOB_ESSENCE);
        // The setting's type comes from the default passed to define, so a true default makes this
        // a Boolean value. True means creative-mode kills always drop essence.
        ALWAYS_CREATIVE_ESSENCE = BUILDER.comment("If true, mobs will always have a 100% chance of dropping their essence if killed by a player in creative mode.")
                .define("Always drop essence in creative", true);
        ESSENCE_BONUS_ROLLS = BUILDER.comment("If true, mobs with higher HP will have a chance to drop multiple essence naturally without looting."
                        + " These bonus rolls are separate from the bonus rolls you get from looting.")
                .define("Grant more bonus rolls based on max HP", true);
        // The element validator accepts every entry, so any string the user writes is kept,
        // whether or not it names a real entity. The default is a one-element list holding a
        // single space rather than an empty list.
        ESSENCE_BLACKLIST = BUILDER.comment("This is a list of entity IDs for which essence will never drop."
                        + " For example, adding minecraft:creeper in this list will make creepers never drop creeper mob essence."
                        + " Any mob from any mod can be added here.")
                .defineList("Entity blacklist", List.of(" "), entry -> true);

        // Closes the mob essence section. Each push needs its pop before the next push, or the
        // following section would nest inside this one and all its keys would move.
        BUILDER.pop();

        // Global multipliers
        BUILDER.push(GLOBAL_MULTIPLIERS);

        // Settings defined with plain define are checked only for matching type. The ranges stated
        // in the help texts throughout this file are never passed to the builder, so readers of
        // these values get whatever number the file holds. The default 33.0 is a percentage,
        // meaning 33% more damage against the source entity type.
        KIN_SLAYER = BUILDER.comment("This value determines how much extra percentage of damage a weapon part will make the weapon deal against the type of entity it was made with."
                        + " This will be a fixed value set here unless an override is present in a datapack.")
                .define("Kin slayer multiplier", 33.0);

        // The three stat multipliers share one rule from their help text: a datapack value for a
        // specific part replaces the computed one. These defaults therefore matter only for parts
        // without such entries.
        DURABILITY_MULTIPLIER = BUILDER.comment("This is the value used to scale the durability of weapon parts based on the mob's maximum health,"
                        + " and can be tweaked to any value to adjust how much durability each of the weapon pieces procedurally gain."
                        + " Each weapon piece of any entity can have specific values set to it through datapacks,"
                        + " but this applies to anything that does not have specific values set.")
                .define("Durability multiplier", 35.0);

        ATTACK_SPEED_MULTIPLIER = BUILDER.comment("This is the value used to scale the attack speed of weapon parts based on the mob's movement speed,"
                        + " and can be tweaked to any value to adjust how much attack speed each of the weapon pieces procedurally gain."
                        + " Each weapon piece of any entity can have specific values set to it through datapacks,"
                        + " but this applies to anything that does not have specific values set.")
                .define("Attack speed multiplier", 1.2);

        ATTACK_DAMAGE_MULTIPLIER = BUILDER.comment("This is the value used to scale the attack damage of weapon parts based on the mob's attack damage or other attributes if not present,"
                        + " and can be tweaked to any value to adjust how much attack damage each of the weapon pieces procedurally gain."
                        + " Each weapon piece of any entity can have specific values set to it through datapacks,"
                        + " but this applies to anything that does not have specific values set.")
                .define("Attack damage multiplier", 1.2);

        // Closes the global multipliers section so the ability settings that follow sit at top
        // level in their own section.
        BUILDER.pop();

        // Weapon part abilities
        BUILDER.push(WEAPON_PART_ABILITIES);
        // Fraction scale, where 0.4 means 40% more damage. Per the help text, half of it (0.2)
        // comes off attack speed, so the default trades 20% speed for 40% damage.
        AXE_HEAD_DAMAGE = BUILDER.comment("This determines how much the axe head weapon part aplifies the attack damage of the weapon."
                        + " Each 0.1 counts for 10% more attack damage."
                        + " If a specific axe head's stats are overwritten with a datapack, this multiplier does not apply."
                        + " This multiplier is then divided by 2 and applied negatively on the attack speed of the weapon part.")
                .define("Axe head damage multiplier", 0.4);

        // Unlike the fraction settings, the hook chances use a 0 to 100 percent scale. The default
        // 20.0 means a 20% chance per attack, and writing 0.2 here would mean 0.2%.
        HOOK_HANDLE_CHANCE = BUILDER.comment("This determines how likely the hook handle's ability is to trigger when attacking. The maximum value is 1 for 1% and 100 for 100%.")
                .define("Hook handle ability chance", 20.0);

        // Measured in ticks at 20 per second, so the default 40.0 disables weapons for 2 seconds,
        // even though the value is stored as a Double.
        HOOK_HANDLE_COOLDOWN = BUILDER.comment("This value determines for how many ticks the hook handle ability disables player weapons. Every 20 ticks counts for 1 second.")
                .define("Hook handle player cooldown", 40.0);

        // Uses the same percent scale as the hook chances, so 15.0 means 15% of incoming hits are
        // negated.
        GREATSWORD_HANDLE_NEGATION_CHANCE = BUILDER.comment("This determines how likely the greatsword handle is to negate damage when attacked."
                        + " The minimum value is 0 for 0% and maximum value 100 for 100% if you want to be god for some reason.")
                .define("Greatsword handle damage negation chance", 15.0);

        // Per the help text the full multiplier, not half as for the axe head, comes off attack
        // speed. The default 0.2 gives 20% more damage and 20% less speed.
        HALBERD_HEAD_DAMAGE = BUILDER.comment("This determines how much the halberd head weapon part aplifies the attack damage of the weapon."
                        + " Each 0.1 counts for 10% more attack damage. If a specific halberd head's stats are overwritten with a datapack,"
                        + " this multiplier does not apply. This multiplier is then applied negatively on the attack speed of the weapon part.")
                .define("Halberd head damage multiplier", 0.2);

        HALBERD_ENTITY_REACH = BUILDER.comment("This determines how much the halberd head weapon part increases the entity reach of the weapon."
                        + " If a specific halberd head's stats are overwritten with a datapack, this value does not apply.")
                .define("Halberd head entity reach bonus", 0.5);

        // Uses the same percent scale and tick units as the hook handle pair above, but triggers
        // when the holder is attacked instead of when attacking.
        HOOK_POMMEL_CHANCE = BUILDER.comment("This determines how likely the hook pommel's ability is to trigger when getting attacked. The maximum value is 1 for 1% and 100 for 100%.")
                .define("Hook pommel ability chance", 20.0);

        HOOK_POMMEL_COOLDOWN = BUILDER.comment("This value determines for how many ticks the hook pommel ability disables player weapons. Every 20 ticks counts for 1 second.")
                .define("Hook pommel player cooldown", 40.0);

        // The default 0.75 removes 75% of the part's attack speed bonus, leaving 25% of it.
        MACE_HEAD_SPEED_MODIFIER = BUILDER.comment("This value determines by how much a mace head reduces the weapon part's attack speed bonus."
                        + " Each 0.1 counts for 10%. Max is 1 for 100% and min is 0 for 0%."
                        + " If a datapack overwrites this weapon part's stats then this multiplier does not apply.")
                .define("Mace head attack speed reduction multiplier", 0.75);

        // Fraction scale: the default 0.35 means a 35% multiplier on critical hit damage.
        MACE_HEAD_CRITICAL_MULTIPLIER = BUILDER.comment("This value determines how much a mace head will multiply critical hit damage."
                        + " Each 0.1 counts for 10%. Minimum is 0 for 0% and 1 for 100%.")
                .define("Mace head critical hit multiplier", 0.35);

        // Counted per armour piece worn, so the total reduction depends on how many pieces the
        // target wears.
        PIKE_HEAD_ARMOR_DAMAGE = BUILDER.comment("This value determines how much each piece of armor will reduce damage dealt by weapons using a pike head."
                        + " Each 0.1 counts for 10%. Minimum is 0 for 0% and maximum is 1 for 100%.")
                .define("Pike head armor damage reduction", 0.05);

        // The default 0.25 gives 25% more attack speed. Halved, that takes 12.5% off the part's
        // attack damage.
        PIKE_HEAD_ATTACK_SPEED = BUILDER.comment("This determines how much the pike head weapon part aplifies the attack speed of the weapon."
                        + " Each 0.1 counts for 10% more attack speed. If a specific pike head's stats are overwritten with a datapack,"
                        + " this multiplier does not apply. This multiplier is then divided by 2 and applied negatively on the attack damage of the weapon part.")
                .define("Axe head attack speed multiplier", 0.25);

        // The default 0.1 negates 10% of incoming damage, but only while the weapon is held.
        RAPIER_HANDLE_DAMAGE_NEGATION = BUILDER.comment("This determines how much damage the rapier handle negates while the weapon is held."
                        + " Each 0.1 counts for 10%. The minimum value is 0 for 0% and maximum value 1 for 100% if you want to be god for some reason.")
                .define("Rapier handle damage negation", 0.1);

        // The default 0.15 lowers the saber blade's attack damage by 15%.
        SABER_BLADE_DAMAGE_REDUCTION = BUILDER.comment("This determines how much the saber blade's attack damage is reduced. Each 0.1 counts for 10%."
                        + " The minimum value is 0 for 0% and maximum value 1 for 100%.")
                .define("Saber blade damage reduction", 0.15);

        // The default 0.3 removes 30% of the part's damage bonus, keeping 70%. It is skipped for
        // parts whose stats a datapack overrides.
        SCYTHE_HEAD_DAMAGE_REDUCTION = BUILDER.comment("This value determines by how much a scythe head reduces the weapon part's attack damage bonus."
                        + " Each 0.1 counts for 10%. Max is 1 for 100% and min is 0 for 0%. If a datapack overwrites this weapon part's stats then this multiplier does not apply.")
                .define("Scythe head damage reduction", 0.3);

        // Measured in ticks, so the default 80.0 lasts 4 seconds.
        SERRADED_BLADE_DURATION = BUILDER.comment("This value determines for how many ticks the serraded blade's DOT effect lasts on its victims."
                        + " Each 20 ticks count for 1 second.")
                .define("Serraded blade DOT duration", 80.0);

        // Fraction of the weapon's damage dealt on every DOT tick. With the default 0.25, a
        // 10-damage hit yields 2.5 damage per tick.
        SERRADED_BLADE_DAMAGE = BUILDER.comment("This value determines what percentage of the damage of the weapon the DOT effect of the serraded blade will deal for every damage tick."
                        + " Each 0.1 counts for 10% of the dealt damage which bypasses armor and enchantments."
                        + " Minimum is 0 for 0% and maximum is 1 for 100%.")
                .define("Serraded blade DOT damage", 0.25);

        // The default 40.0 ticks lasts 2 seconds, half as long as the serrated blade's DOT.
        SPIKED_HANDLE_DURATION = BUILDER.comment("This value determines for how many ticks the spiked handle's DOT effect lasts on its victims."
                        + " Each 20 ticks count for 1 second.")
                .define("Spiked handle DOT duration", 40.0);

        // With the default 0.15, a 10-damage hit yields 1.5 damage per tick.
        SPIKED_HANDLE_DAMAGE = BUILDER.comment("This value determines what percentage of the damage of the weapon the DOT effect of the spiked handle will deal for every damage tick."
                        + " Each 0.1 counts for 10% of the dealt damage which bypasses armor and enchantments."
                        + " Minimum is 0 for 0% and maximum is 1 for 100%.")
                .define("Spiked handle DOT damage", 0.15);

        // With the default 0.2, 2 damage of a 10-damage hit goes through all protection.
        SPIKED_POMMEL_PIERCING_DAMAGE = BUILDER.comment("This value determines how much of the damage dealt with a weapon that has a spiked pommel will penetrate through all protection."
                        + " Each 0.1 counts for 10%. The minimum is 0 for 0% and the maximum is 1 for 100%.")
                .define("Spiked pommel piercing damage", 0.2);

        TWOHANDED_POMMEL_REACH = BUILDER.comment("This determines how much the two-handed pommel weapon part increases the entity reach of the weapon."
                        + " If a specific two-handed pommel's stats are overwritten with a datapack, this value does not apply.")
                .define("Two-handed pommel entity reach bonus", 0.5);

        // The default 0.2 removes a fifth of the part's attack speed bonus, keeping 80%.
        TWOHANDED_POMMEL_SPEED_REDUCTION = BUILDER.comment("This value determines by how much a two-handed pommel reduces the weapon part's attack speed bonus."
                        + " Each 0.1 counts for 10%. Max is 1 for 100% and min is 0 for 0%."
                        + " If a datapack overwrites this weapon part's stats then this multiplier does not apply.")
                .define("Two-handed pommel attack speed reduction", 0.2);

        // The level is stored as a Double. The default 2.0 is the level the help text refers to.
        WARHAMMER_HEAD_SLOWNESS = BUILDER.comment("This value determines what level of the slowness effect weapons with the warhammer head weapon part will inflict when attacking."
                        + " Minimum is 0 and maximum is whatever you feel like.")
                .define("Warhammer head slowness level", 2.0);

        // Measured in ticks, so the default 80.0 lasts 4 seconds.
        WARHAMMER_HEAD_SLOWNESS_DURATION = BUILDER.comment("This value determines for how many ticks a warhammer head's slowness effect will last."
                        + " Each 20 ticks represent one second. Minimum is 0 and maximum is whatever you feel like.")
                .define("Warhammer head slowness duration", 80.0);

        // Unlike the hook and greatsword chances, this chance uses the fraction scale, so 0.4
        // means 40%.
        WARHAMMER_HEAD_BYPASS_CHANCE = BUILDER.comment("This value determines how likely a weapon using the warhammer head is to bypass all damage resistance when attacking."
                        + " Each 0.1 counts for 10%. Minimum is 0 for 0% and maximum is 1 for 100%.")
                .define("Warhammer head resistance bypass chance", 0.4);

        // The default 0.5 blocks half of incoming melee damage while the shield ability is in use.
        SWORD_BLADE_MELEE_BLOCK = BUILDER.comment("This value determines how much melee damage a weapon using a sword blade is able to block when using the shield ability."
                        + " Each 0.1 counts for 10%. The minimum is 0 for 0% and the maximum is 1 for 100%.")
                .define("Sword blade blocked melee damage", 0.5);

        // The regular handle and regular pommel defaults are both 0.1, a 10% multiplier. A
        // datapack override of the part's stats bypasses them.
        HANDLE_DAMAGE_MULTIPLIER = BUILDER.comment("This value determines how much the regular handle's damage is multiplied."
                        + " Each 0.1 counts for 10%. Minimum is 0 for 0% and maximum is 1 for 100%."
                        + " If a datapack overwrites this weapon part's stats then this multiplier does not apply.")
                .define("Regular handle damage multiplier", 0.1);

        POMMEL_DAMAGE_MULTIPLIER = BUILDER.comment("This value determines how much the regular pommel's damage is multiplied."
                        + " Each 0.1 counts for 10%. Minimum is 0 for 0% and maximum is 1 for 100%."
                        + " If a datapack overwrites this weapon part's stats then this multiplier does not apply.")
                .define("Regular pommel damage multiplier", 0.1);

        // Closes the last section and returns the builder to the root path, so the build that
        // follows sees balanced pushes and pops.
        BUILDER.pop();

        // SPEC
        SPEC = BUILDER.build();
    }

    /**
     * These fields are declared after the static block that assigns them. Java allows assigning a
     * static final field by its simple name before its declaration, but reading it there would not
     * compile.
     */
    public static final ModConfigSpec.ConfigValue<Boolean> ALWAYS_CREATIVE_ESSENCE;
    public static final ModConfigSpec.ConfigValue<Boolean> ESSENCE_BONUS_ROLLS;
    /**
     * Typed as List<? extends String>, so callers can read entries as strings but cannot add to
     * the list through this type.
     */
    public static final ModConfigSpec.ConfigValue<List<? extends String>> ESSENCE_BLACKLIST;

    /**
     * Fallback scales and the kin slayer percentage, read as Doubles whose type comes from their
     * decimal defaults.
     */
    public static final ModConfigSpec.ConfigValue<Double> KIN_SLAYER;
    public static final ModConfigSpec.ConfigValue<Double> DURABILITY_MULTIPLIER;
    public static final ModConfigSpec.ConfigValue<Double> ATTACK_SPEED_MULTIPLIER;
    public static final ModConfigSpec.ConfigValue<Double> ATTACK_DAMAGE_MULTIPLIER;

    /**
     * Ability settings, listed in the same order as their define calls. Any field added here needs
     * its own define in the static block, or the class will not compile, because final statics
     * must be definitely assigned.
     */
    public static final ModConfigSpec.ConfigValue<Double> AXE_HEAD_DAMAGE;
    public static final ModConfigSpec.ConfigValue<Double> HOOK_HANDLE_CHANCE;
    public static final ModConfigSpec.ConfigValue<Double> HOOK_HANDLE_COOLDOWN;
    public static final ModConfigSpec.ConfigValue<Double> GREATSWORD_HANDLE_NEGATION_CHANCE;
    public static final ModConfigSpec.ConfigValue<Double> HALBERD_HEAD_DAMAGE;
    public static final ModConfigSpec.ConfigValue<Double> HALBERD_ENTITY_REACH;
    public static final ModConfigSpec.ConfigValue<Double> HOOK_POMMEL_CHANCE;
    public static final ModConfigSpec.ConfigValue<Double> HOOK_POMMEL_COOLDOWN;
    public static final ModConfigSpec.ConfigValue<Double> MACE_HEAD_SPEED_MODIFIER;
    public static final ModConfigSpec.ConfigValue<Double> MACE_HEAD_CRITICAL_MULTIPLIER;
    public static final ModConfigSpec.ConfigValue<Double> PIKE_HEAD_ARMOR_DAMAGE;
    public static final ModConfigSpec.ConfigValue<Double> PIKE_HEAD_ATTACK_SPEED;
    public static final ModConfigSpec.ConfigValue<Double> RAPIER_HANDLE_DAMAGE_NEGATION;
    public static final ModConfigSpec.ConfigValue<Double> SABER_BLADE_DAMAGE_REDUCTION;
    public static final ModConfigSpec.ConfigValue<Double> SCYTHE_HEAD_DAMAGE_REDUCTION;
    public static final ModConfigSpec.ConfigValue<Double> SERRADED_BLADE_DURATION;
    public static final ModConfigSpec.ConfigValue<Double> SERRADED_BLADE_DAMAGE;
    public static final ModConfigSpec.ConfigValue<Double> SPIKED_HANDLE_DURATION;
    public static final ModConfigSpec.ConfigValue<Double> SPIKED_HANDLE_DAMAGE;
    public static final ModConfigSpec.ConfigValue<Double> SPIKED_POMMEL_PIERCING_DAMAGE;
    public static final ModConfigSpec.ConfigValue<Double> TWOHANDED_POMMEL_REACH;
    public static final ModConfigSpec.ConfigValue<Double> TWOHANDED_POMMEL_SPEED_REDUCTION;
    public static final ModConfigSpec.ConfigValue<Double> WARHAMMER_HEAD_SLOWNESS;
    public static final ModConfigSpec.ConfigValue<Double> WARHAMMER_HEAD_SLOWNESS_DURATION;
    public static final ModConfigSpec.ConfigValue<Double> WARHAMMER_HEAD_BYPASS_CHANCE;
    public static final ModConfigSpec.ConfigValue<Double> SWORD_BLADE_MELEE_BLOCK;
    public static final ModConfigSpec.ConfigValue<Double> HANDLE_DAMAGE_MULTIPLIER;
    /**
     * Last setting in the file. Its define call is the final one before the section pop, so a new
     * ability setting belongs before that pop to stay in this section.
     */
    public static final ModConfigSpec.ConfigValue<Double> POMMEL_DAMAGE_MULTIPLIER;

}
