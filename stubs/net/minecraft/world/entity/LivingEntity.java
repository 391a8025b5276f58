// Stand-in for Minecraft 1.20.1's LivingEntity: attributes, health, effects and equipment. Not the
// game.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public abstract class LivingEntity extends Entity {
    protected final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private float health;

    protected LivingEntity(EntityType type, double maxHealth) {
        super(type);
        defineAttribute(Attributes.f_22276_, maxHealth);
        health = m_21233_();
    }

    protected void defineAttribute(Attribute attribute, double baseValue) {
        attributes.put(attribute, new AttributeInstance(baseValue));
    }

    /** getAttribute(attribute): null when the mob has no such attribute. */
    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.get(attribute);
    }

    /** getMaxHealth() */
    public float m_21233_() {
        return (float) m_21051_(Attributes.f_22276_).getValue();
    }

    public float getHealth() {
        return health;
    }

    /** setHealth(health), kept within 0 and the max health. */
    public void m_21153_(float health) {
        this.health = Math.max(0.0F, Math.min(health, m_21233_()));
    }

    @Override
    public boolean method_5805() {
        return health > 0.0F;
    }

    /** addEffect(effect): a later instance of the same effect replaces the earlier one. */
    public void m_7292_(MobEffectInstance effect) {
        // Replaces outright, where Minecraft merges into the existing instance and keeps the
        // higher amplifier or longer duration.
        effects.put(effect.effect(), effect);
    }

    public Collection<MobEffectInstance> getActiveEffects() {
        return effects.values();
    }

    /** getItemBySlot(slot): air when the slot is empty. */
    public ItemStack m_6844_(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, new ItemStack(Items.f_41852_));
    }

    /** getEquipmentSlotForItem(stack): an armor piece's own slot, else the main hand. */
    public static EquipmentSlot m_147233_(ItemStack stack) {
        EquipmentSlot slot = stack.getItem().slot();
        return slot != null ? slot : EquipmentSlot.MAINHAND;
    }
}
