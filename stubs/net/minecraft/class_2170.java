// Stand-in for Minecraft 1.20.1's Commands under Fabric's intermediary name. Not the game.
package net.minecraft;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.commands.Commands;

public class class_2170 extends Commands {
    /** literal(name), built as Commands.m_82127_ builds it. */
    public static LiteralArgumentBuilder<class_2168> method_9247(String name) {
        return LiteralArgumentBuilder.literal(name);
    }
}
