// Stand-in for Minecraft 1.20.1's ServerLevel under Fabric's intermediary name: the host creates
// its levels as this class. Not the game.
package net.minecraft;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class class_3218 extends ServerLevel {
    public class_3218(MinecraftServer server, ResourceKey<Level> dimension, DimensionDataStorage dataStorage) {
        super(server, dimension, dataStorage);
    }

    /** isClientSide() */
    public boolean method_8608() {
        return m_5776_();
    }

    /** dimension() */
    public ResourceKey<Level> method_27983() {
        return m_46472_();
    }

    /** getGameTime() */
    public long method_8510() {
        return m_46467_();
    }

    /** getServer() */
    public MinecraftServer method_8503() {
        return m_7654_();
    }
}
