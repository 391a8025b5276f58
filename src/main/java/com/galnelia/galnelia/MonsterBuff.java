/*
 * Gives a mob spawn-time buffs that grow with an integer difficulty level: armor, a random diamond
 * item, permanent potion effects, a charged state, and a ranged weapon for skeletons.
 * applyBuffsNoSkeletonWeapon checks the global flag, then dispatches on mob type.
 * applySkeletonWeapon runs separately and checks only the level. Every random choice draws from
 * one shared static Random, either through roll percentages or direct nextInt picks. Each per-type
 * method tests tiers from the highest level downward, so a mob gets exactly one tier's treatment.
 */
package com.galnelia.galnelia;

import java.util.Random;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;

/**
 * Spawn-time equipment and potion-effect buffs that scale with the world's difficulty level.
 * Only runs when {@link ModBuffSettings#isBuffDifficultEnabled} is true.
 * <p>
 * Skeleton <i>ranged weapon</i> (crossbow vs bow, enchants) is applied separately through
 * {@link #applySkeletonWeapon(Skeleton, int)}.
 */
public final class MonsterBuff {

    /**
     * Shared by every roll and pick in this class; roll(p) draws 0..99 from it, so roll(50)
     * succeeds on 50 of the 100 outcomes.
     */
    private static final Random RNG = new Random();
    /**
     * Used as an effect duration in ticks: 2147483647 ticks is more than three years of game time
     * at 20 ticks per second.
     */
    private static final int INFINITE = Integer.MAX_VALUE;

    private MonsterBuff() {
    }

    /**
     * Entry point from spawn (finalize spawn). Ranged skeleton <b>weapon</b> is not applied
     * here — use {@link #applySkeletonWeapon(Skeleton, int)} for that. Skeleton <b>armor</b>
     * and effects are applied here.
     */
    public static void applyBuffsNoSkeletonWeapon(Mob mob, int level) {
        // Levels below 5 get nothing here, and mobs of any other type fall through unchanged.
        if (!ModBuffSettings.isBuffDifficultEnabled) return;
        if (level < 5) return;

        // instanceof also matches subclasses of Skeleton, Zombie and Creeper, and only the first
        // matching branch runs.
        if (mob instanceof Skeleton s) {
            applySkeletonArmor(s, level);
        } else if (mob instanceof Zombie z) {
            applyZombieBuffs(z, level);
        } else if (mob instanceof Creeper c) {
            applyCreeperBuffs(c, level);
        }
    }

    /**
     * Applies crossbow and enchants using level-based rolls. Called when the skeleton joins
     * the level.
     */
    public static void applySkeletonWeapon(Skeleton skeleton, int level) {
        // This method does not check ModBuffSettings; the caller must. For example, level 12 gives
        // a 50% crossbow chance and level 7 gives 15%.
        if (level < 5) return;
        if (level >= 10) {
            if (roll(50)) equipCrossbow(skeleton, level);
        } else if (level >= 5) {
            if (roll(15)) equipCrossbow(skeleton, level);
        }
        // At 15 and above, the item now in the main hand is enchanted at level 2, whether it came
        // from equipCrossbow or was already there. An item that matches neither check is left as
        // it is.
        if (level >= 15) {
            ItemStack held = skeleton.m_6844_(EquipmentSlot.MAINHAND);
            if (held.m_150930_(Items.f_42411_)) {
                held.m_41663_(Enchantments.f_44988_, 2);
            } else if (held.m_150930_(Items.f_42717_)) {
                held.m_41663_(Enchantments.f_44960_, 2);
            }
        }
    }

    // --------------------------------------------------------- Skeleton

    private static void applySkeletonArmor(Skeleton skeleton, int level) {
        // At level 30 or more, 75% of skeletons get a full diamond set and the rest get one
        // diamond piece plus three iron. Levels 25–29 always get the mixed set, and levels 15–24
        // get a single iron piece.
        if (level >= 30) {
            if (roll(75)) {
                fillArmor(skeleton, ArmorMaterial.DIAMOND);
            } else {
                guaranteeOneArmor(skeleton, ArmorMaterial.DIAMOND, ArmorMaterial.IRON);
            }
        } else if (level >= 25) {
            guaranteeOneArmor(skeleton, ArmorMaterial.DIAMOND, ArmorMaterial.IRON);
        } else if (level >= 15) {
            guaranteeOneArmor(skeleton, ArmorMaterial.IRON, null);
        }
        // 5–14: no armor
    }

    /**
     * Overwrites whatever the skeleton held in its main hand.
     */
    private static void equipCrossbow(Skeleton skeleton, int level) {
        ItemStack crossbow = new ItemStack(Items.f_42717_);
        if (level >= 15) {
            crossbow.m_41663_(Enchantments.f_44960_, 2);
        }
        skeleton.m_8061_(EquipmentSlot.MAINHAND, crossbow);
    }

    /** Armor tiers used for spawn equipment. */
    enum ArmorMaterial { IRON, DIAMOND }

    /**
     * Replaces all four armor slots, whatever was equipped before.
     */
    private static void fillArmor(Mob mob, ArmorMaterial mat) {
        mob.m_8061_(EquipmentSlot.HEAD, armorItem(mat, EquipmentSlot.HEAD));
        mob.m_8061_(EquipmentSlot.CHEST, armorItem(mat, EquipmentSlot.CHEST));
        mob.m_8061_(EquipmentSlot.LEGS, armorItem(mat, EquipmentSlot.LEGS));
        mob.m_8061_(EquipmentSlot.FEET, armorItem(mat, EquipmentSlot.FEET));
    }

    /**
     * One random armor slot gets the primary material; the other slots get the secondary
     * material, or stay untouched if it is null.
     */
    private static void guaranteeOneArmor(Mob mob, ArmorMaterial primary, ArmorMaterial secondary) {
        // For example, if nextInt(4) returns 2, LEGS gets the primary material and HEAD, CHEST and
        // FEET get the secondary one. If secondary is null, those three slots keep their current
        // items.
        EquipmentSlot[] slots = { EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET };
        int primarySlot = RNG.nextInt(slots.length);
        for (int s = 0; s < slots.length; s++) {
            if (s == primarySlot) {
                mob.m_8061_(slots[s], armorItem(primary, slots[s]));
            } else if (secondary != null) {
                mob.m_8061_(slots[s], armorItem(secondary, slots[s]));
            }
        }
    }

    /**
     * Slots other than the four armor slots map to f_41852_; every caller in this class passes
     * only armor slots.
     */
    private static ItemStack armorItem(ArmorMaterial mat, EquipmentSlot slot) {
        // A new ArmorMaterial constant needs its own case here, or this switch no longer compiles.
        Item item = switch (mat) {
            case IRON -> switch (slot) {
                case HEAD -> Items.f_42468_;
                case CHEST -> Items.f_42469_;
                case LEGS -> Items.f_42470_;
                case FEET -> Items.f_42471_;
                default -> Items.f_41852_;
            };
            case DIAMOND -> switch (slot) {
                case HEAD -> Items.f_42472_;
                case CHEST -> Items.f_42473_;
                case LEGS -> Items.f_42474_;
                case FEET -> Items.f_42475_;
                default -> Items.f_41852_;
            };
        };
        return new ItemStack(item);
    }

    private static void giveRandomDiamondTool(Mob mob) {
        // Picks a random diamond tool or armor piece and equips it in its matching slot.
        Item tool;
        // nextInt(9) yields 0..8, and 8 reaches the default case, so each of the nine items has a
        // 1/9 chance.
        switch (RNG.nextInt(9)) {
            case 0: tool = Items.f_42388_; break;
            case 1: tool = Items.f_42391_; break;
            case 2: tool = Items.f_42390_; break;
            case 3: tool = Items.f_42389_; break;
            case 4: tool = Items.f_42472_; break;
            case 5: tool = Items.f_42473_; break;
            case 6: tool = Items.f_42474_; break;
            case 7: tool = Items.f_42475_; break;
            default: tool = Items.f_42392_; break;
        }
        ItemStack item = new ItemStack(tool);
        // The slot is derived from the item itself, so armor goes to its armor slot and a tool to
        // the hand, replacing what was there.
        EquipmentSlot slot = LivingEntity.m_147233_(item);
        mob.m_8061_(slot, item);
    }

    // --------------------------------------------------------- Zombie

    private static void applyZombieBuffs(Zombie zombie, int level) {
        // Effect amplifiers are zero-based: 0 is level I, 1 is II and 2 is III.
        if (level >= 30) {
            fillArmor(zombie, ArmorMaterial.DIAMOND);
            giveRandomDiamondTool(zombie);
            addPermanentEffect(zombie, MobEffects.f_19596_, 2);
            addPermanentEffect(zombie, MobEffects.f_19600_, 2);
        } else if (level >= 25) {
            if (roll(50)) fillArmor(zombie, ArmorMaterial.DIAMOND); else fillArmor(zombie, ArmorMaterial.IRON);
            giveRandomDiamondTool(zombie);
            if (roll(50)) {
                addPermanentEffect(zombie, MobEffects.f_19600_, 1);
            } else {
                addPermanentEffect(zombie, MobEffects.f_19596_, 1);
            }
        } else if (level >= 15) {
            guaranteeOneArmor(zombie, ArmorMaterial.DIAMOND, null);
            if (roll(50)) {
                addPermanentEffect(zombie, MobEffects.f_19600_, 0);
            } else {
                addPermanentEffect(zombie, MobEffects.f_19596_, 0);
            }
        } else if (level >= 10) {
            // The nested rolls give a 10% chance of any effect, then 50/50 between the two
            // effects, so each effect has a 5% overall chance.
            if (roll(5)) giveRandomDiamondTool(zombie);
            if (roll(10)) {
                if (roll(50)) {
                    addPermanentEffect(zombie, MobEffects.f_19600_, 0);
                } else {
                    addPermanentEffect(zombie, MobEffects.f_19596_, 0);
                }
            }
        } else {
            // level 5–9: just chance for diamond tool, no effects
            if (roll(1)) giveRandomDiamondTool(zombie);
        }
    }

    // --------------------------------------------------------- Creeper

    private static void applyCreeperBuffs(Creeper creeper, int level) {
        // The charge chance is 15% at 30 or more, 5% at 25–29 and 1% at 10–24. The extra buff at
        // level 30 or more is a separate 25% roll, so a creeper can get both.
        if (level < 10) return;
        int chance;
        if (level >= 30) {
            chance = 15;
        } else if (level >= 25) {
            chance = 5;
        } else { // 10–24
            chance = 1;
        }
        if (roll(chance)) chargeCreeper(creeper);
        if (level >= 30 && roll(25)) applyRandomCreeperBuff(creeper);
    }

    private static void chargeCreeper(Creeper creeper) {
        // Writes the creeper's full state into a tag, sets "powered", then loads the tag back, so
        // the flag goes through the entity's own load path.
        CompoundTag tag = new CompoundTag();
        creeper.m_20223_(tag);
        tag.m_128379_("powered", true);
        creeper.m_20258_(tag);
    }

    private static void applyRandomCreeperBuff(Creeper creeper) {
        // Each of the four options has a 1/4 chance; only option 0 uses amplifier 1.
        int pick = RNG.nextInt(4);
        switch (pick) {
            case 0 -> addPermanentEffect(creeper, MobEffects.f_19596_, 1);
            case 1 -> addPermanentEffect(creeper, MobEffects.f_19605_, 0);
            case 2 -> addPermanentEffect(creeper, MobEffects.f_19606_, 0);
            case 3 -> addPermanentEffect(creeper, MobEffects.f_19607_, 0);
        }
    }

    // --------------------------------------------------------- Helpers

    private static void addPermanentEffect(Mob mob, MobEffect effect, int amplifier) {
        // The booleans mark the effect as ambient, hide its particles and hide its icon.
        mob.m_7292_(new MobEffectInstance(effect, INFINITE, amplifier, true, false, false));
    }

    /** {@code true} if a random roll in [0,100) is &lt; {@code percentChance}. */
    private static boolean roll(int percentChance) {
        // roll(0) never succeeds, and roll(100) or higher always succeeds.
        return RNG.nextInt(100) < percentChance;
    }
}
