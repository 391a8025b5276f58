// Stand-in for Minecraft 1.20.1's CommandSourceStack: who runs a command, with a permission level,
// a level, and where its replies go. Not the game.
package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;

public class CommandSourceStack {
    private final int permissionLevel;
    private final ServerLevel level;
    private final Consumer<Component> output;

    public CommandSourceStack(int permissionLevel, ServerLevel level, Consumer<Component> output) {
        this.permissionLevel = permissionLevel;
        this.level = level;
        this.output = output;
    }

    /** hasPermission(level) */
    public boolean m_6761_(int level) {
        return permissionLevel >= level;
    }

    /** sendSuccess(message, broadcastToOps); this stand-in has no other operator online. */
    public void m_288197_(Supplier<Component> message, boolean broadcastToOps) {
        // Unlike the game, broadcastToOps is ignored, so nothing goes to other operators.
        output.accept(message.get());
    }

    /** sendFailure(message) */
    public void m_81352_(Component message) {
        // Unlike the game, no red style is added to the failure.
        output.accept(message);
    }

    /** getLevel() */
    public ServerLevel m_81372_() {
        return level;
    }
}
