// Stand-in for Minecraft 1.20.1's ServerLevel: a dimension of the server with its data storage.
// Not the game.
package net.minecraft.server.level;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, DimensionDataStorage dataStorage) {
        super(dimension);
        this.server = server;
        this.dataStorage = dataStorage;
    }

    /** getServer() */
    public MinecraftServer m_7654_() {
        return server;
    }

    /** getDataStorage() */
    public DimensionDataStorage m_8895_() {
        return dataStorage;
    }

    /** getGameTime(): the server's shared clock. */
    @Override
    public long m_46467_() {
        return server.getGameTime();
    }
}
