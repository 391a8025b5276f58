// Stand-in for Minecraft 1.20.1's CommandSourceStack under Fabric's intermediary name: the host
// creates its command sources as this class. Not the game.
package net.minecraft;

import java.util.function.Consumer;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;

public class class_2168 extends CommandSourceStack {
    public class_2168(int permissionLevel, ServerLevel level, Consumer<Component> output) {
        super(permissionLevel, level, output);
    }

    /** hasPermission(level) */
    public boolean method_9259(int level) {
        return m_6761_(level);
    }
}
