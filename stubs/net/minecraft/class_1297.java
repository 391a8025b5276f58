// Stand-in for Minecraft 1.20.1's Entity under Fabric's intermediary name; Entity extends it. Not
// the game.
package net.minecraft;

public abstract class class_1297 {
    /** tickCount */
    public int field_6012;

    /** isAlive() */
    public abstract boolean method_5805();
}
