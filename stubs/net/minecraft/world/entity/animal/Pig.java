// Stand-in for Minecraft 1.20.1's Pig: not a monster, with no attack damage attribute. Not the game.
package net.minecraft.world.entity.animal;

import net.minecraft.class_1308;
import net.minecraft.world.entity.EntityType;

public class Pig extends class_1308 {
    public Pig() {
        super(EntityType.PIG, 10.0);
    }
}
