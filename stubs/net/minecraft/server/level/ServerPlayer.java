// Stand-in for Minecraft 1.20.1's ServerPlayer: an online player whose messages are printed with
// the player's name. Not the game.
package net.minecraft.server.level;

import java.io.PrintStream;

import net.minecraft.network.chat.Component;

public class ServerPlayer {
    private final String name;
    private final PrintStream out;

    public ServerPlayer(String name, PrintStream out) {
        this.name = name;
        this.out = out;
    }

    /** sendSystemMessage(message) */
    public void m_213846_(Component message) {
        // Only prints to a stream, where Minecraft sends the message to the player's client.
        out.println("[" + name + "] " + message.getString());
    }
}
