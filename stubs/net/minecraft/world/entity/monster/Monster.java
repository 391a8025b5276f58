// Stand-in for Minecraft 1.20.1's Monster: a hostile mob with an attack damage attribute. Not the
// game.
package net.minecraft.world.entity.monster;

import net.minecraft.class_1308;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;

public abstract class Monster extends class_1308 {
    protected Monster(EntityType type, double maxHealth, double attackDamage) {
        super(type, maxHealth);
        defineAttribute(Attributes.f_22281_, attackDamage);
    }
}
