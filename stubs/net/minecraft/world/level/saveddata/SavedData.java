// Stand-in for Minecraft 1.20.1's SavedData: data saved with the world when marked dirty. Not the
// game.
package net.minecraft.world.level.saveddata;

import java.nio.file.Path;

import net.minecraft.nbt.CompoundTag;

public abstract class SavedData {
    private boolean dirty;

    /** save(tag) */
    public abstract CompoundTag m_7176_(CompoundTag tag);

    /** setDirty() */
    public void m_77762_() {
        dirty = true;
    }

    /** Writes the data to the file when dirty. */
    public void save(Path file) {
        if (dirty) {
            // Writes the tag unwrapped, where Minecraft nests it under "data" with a data version.
            m_7176_(new CompoundTag()).write(file);
            dirty = false;
        }
    }
}
