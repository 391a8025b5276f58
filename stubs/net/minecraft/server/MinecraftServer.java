// Stand-in for Minecraft 1.20.1's MinecraftServer: its levels by dimension, its players and the
// shared game time. Not the game; standin.StandInServer fills it.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;

public class MinecraftServer {
    protected final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    protected final PlayerList playerList = new PlayerList();
    protected long gameTime;

    /** getPlayerList() */
    public PlayerList m_6846_() {
        return playerList;
    }

    /** getLevel(dimension) */
    public ServerLevel m_129880_(ResourceKey<Level> dimension) {
        return levels.get(dimension);
    }

    public long getGameTime() {
        return gameTime;
    }
}
