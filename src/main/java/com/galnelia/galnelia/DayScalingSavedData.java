package com.galnelia.galnelia;

import com.galnelia.galnelia.config.DifficultyBuffEntry;
import com.galnelia.galnelia.config.ScalingConfig;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * Stores the current day and difficulty level in the world save file.
 */
public class DayScalingSavedData extends SavedData {
    private static final String DATA_ID = ModConstants.MOD_ID + "_day_scaling";
    private static final String TAG_DAY = "CurrentDay";
    private static final String TAG_DIFFICULTY_LEVEL = "DifficultyLevel";

    private int currentDay = 1;
    private int difficultyLevel = 0;

    /**
     * Get the saved data for the world.
     * <p>
     * NOTE: SavedData is stored in the overworld storage. We always read it from the overworld,
     * so command triggers in other dimensions still use the same global day.
     */
    public static DayScalingSavedData get(ServerLevel level) {
        // Data always lives in overworld storage, so levels from any dimension share one day and
        // level.
        ServerLevel overworld = level.m_7654_().m_129880_(Level.f_46428_);
        if (overworld == null) {
            throw new IllegalStateException("Overworld is not loaded.");
        }
        // Creates a fresh instance at day 1, level 0 when the save has no entry under DATA_ID.
        return overworld.m_8895_()
                .m_164861_(DayScalingSavedData::load, DayScalingSavedData::new, DATA_ID);
    }

    /**
     * Load from saved NBT.
     */
    public static DayScalingSavedData load(CompoundTag tag) {
        DayScalingSavedData data = new DayScalingSavedData();
        // A missing or zero day reads as 0 and is raised to 1, so days start at 1.
        data.currentDay = Math.max(1, tag.m_128451_(TAG_DAY));
        if (tag.m_128441_(TAG_DIFFICULTY_LEVEL)) {
            data.difficultyLevel = Math.max(0, tag.m_128451_(TAG_DIFFICULTY_LEVEL));
        } else {
            // Saves without a stored level get one per day passed, capped at the max; day 5 with
            // max 10 gives level 4.
            data.difficultyLevel = Math.min(ScalingConfig.getMaxLevel(), data.currentDay - 1);
        }
        // Keeps the stored level within 0 and the current max even after the config max was
        // lowered.
        data.clampDifficultyLevel();
        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        tag.m_128405_(TAG_DAY, currentDay);
        tag.m_128405_(TAG_DIFFICULTY_LEVEL, difficultyLevel);
        return tag;
    }

    /**
     * Read the current day.
     */
    public int getCurrentDay() {
        return currentDay;
    }

    /**
     * Read the current difficulty level.
     */
    public int getDifficultyLevel() {
        return difficultyLevel;
    }

    /**
     * Get the active buff entry for the current difficulty level.
     */
    public DifficultyBuffEntry getActiveBuff() {
        return ScalingConfig.getBuff(difficultyLevel);
    }

    /**
     * Larger of the active health and damage buff percents.
     */
    public int getTotalBuffPercent() {
        DifficultyBuffEntry buff = getActiveBuff();
        return Math.max(buff.getHealthPercent(), buff.getDamagePercent());
    }

    /**
     * Update the stored day based on the world game time.
     *
     * @return true if the stored day changed
     */
    public boolean updateFromGameTime(long gameTime) {
        int newDay = ScalingCalculator.getDayNumberFromGameTime(gameTime);
        if (newDay == currentDay) {
            return false;
        }
        currentDay = newDay;
        // Only one level is added per call, even when several days passed at once.
        tryIncreaseDifficulty();
        // Marks the data dirty so the new day is written on the next save.
        m_77762_();
        return true;
    }

    /**
     * Sync from the game time without applying a difficulty increase.
     */
    public void syncFromGameTime(long gameTime) {
        // Sets the day without raising the level; the level is only clamped to the current max.
        currentDay = ScalingCalculator.getDayNumberFromGameTime(gameTime);
        clampDifficultyLevel();
        m_77762_();
    }

    /**
     * Try to raise difficulty, respecting the max level.
     */
    public boolean tryIncreaseDifficulty() {
        // Returns false at the cap so callers can tell the player the level is already at max.
        if (difficultyLevel >= ScalingConfig.getMaxLevel()) {
            return false;
        }
        difficultyLevel += 1;
        m_77762_();
        return true;
    }

    /**
     * Try to lower difficulty, respecting the min level.
     */
    public boolean tryDecreaseDifficulty() {
        // Level 0 is the floor; decreasing there changes nothing and returns false.
        if (difficultyLevel <= 0) {
            return false;
        }
        difficultyLevel -= 1;
        m_77762_();
        return true;
    }

    private void clampDifficultyLevel() {
        int max = ScalingConfig.getMaxLevel();
        difficultyLevel = Math.max(0, Math.min(difficultyLevel, max));
    }
}
