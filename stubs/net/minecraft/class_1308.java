// Stand-in for Minecraft 1.20.1's Mob under Fabric's intermediary name; every stand-in mob extends
// it. Not the game.
package net.minecraft;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;

public abstract class class_1308 extends Mob {
    protected class_1308(EntityType type, double maxHealth) {
        super(type, maxHealth);
    }
}
