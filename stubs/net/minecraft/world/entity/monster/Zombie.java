// Stand-in for Minecraft 1.20.1's Zombie with its vanilla base values. Not the game.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;

public class Zombie extends Monster {
    public Zombie() {
        super(EntityType.ZOMBIE, 20.0, 3.0);
    }
}
