/*
 * Sends one red, bold translated chat line to every player in the server's player list when the
 * difficulty rises. It is a static utility with a private constructor and keeps no state.
 */
package com.galnelia.galnelia;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/**
 * Handles day change notifications.
 */
public final class DayChangeNotifier {

    private DayChangeNotifier() {
    }

    /**
     * Broadcast the difficulty increase message to all players.
     */
    public static void broadcastDifficultyIncrease(MinecraftServer server) {
        // A null server means there is nobody to notify, so the call quietly does nothing.
        if (server == null) {
            return;
        }
        Component message = Component.m_237115_(ModKeys.MSG_DIFFICULTY_INCREASED)
                .m_130944_(ChatFormatting.RED, ChatFormatting.BOLD);
        for (ServerPlayer player : server.m_6846_().m_11314_()) {
            player.m_213846_(message);
        }
    }
}
