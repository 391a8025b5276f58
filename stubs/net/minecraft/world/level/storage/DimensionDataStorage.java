// Stand-in for Minecraft 1.20.1's DimensionDataStorage: saved data by id, one file per id in the
// level's data folder. Not the game.
package net.minecraft.world.level.storage;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new HashMap<>();
    private final Path dataFolder;

    public DimensionDataStorage(Path dataFolder) {
        this.dataFolder = dataFolder;
    }

    /** computeIfAbsent(load, create, id): the cached data, else loaded from its file, else created. */
    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String id) {
        return (T) cache.computeIfAbsent(id, key -> {
            Path file = dataFolder.resolve(key + ".dat");
            // Gives load the whole file tag, where Minecraft passes only its "data" compound.
            return Files.exists(file) ? load.apply(CompoundTag.read(file)) : create.get();
        });
    }

    /** Writes every dirty data to its file. */
    public void save() {
        cache.forEach((id, data) -> data.save(dataFolder.resolve(id + ".dat")));
    }
}
