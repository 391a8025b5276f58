/*
 * Implements the logic behind the difficulty commands. Each method finds the overworld from the
 * command source, fetches the shared day-scaling save data stored there, and replies to the
 * sender. showDifficulty only reads the data and formats it through GalneLiaCore. changeDifficulty
 * steps the level by one, then reports either the new level with its percents or an at-max or
 * at-min error. Both methods return 1 on success and 0 on failure, as Brigadier command results.
 */
package com.galnelia.galnelia;

import com.galnelia.galnelia.config.DifficultyBuffEntry;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;

/**
 * Shared command logic for difficulty display and changes.
 */
public final class DifficultyCommandHandlers {

    private DifficultyCommandHandlers() {
    }

    /**
     * Show the current difficulty to the command sender.
     */
    public static int showDifficulty(CommandSourceStack source) {
        ServerLevel overworld = GalneLiaCore.resolveOverworld(source);
        // A missing overworld fails the command with a world-data error rather than passing null
        // into DayScalingSavedData.get.
        if (overworld == null) {
            source.m_81352_(Component.m_237115_(ModKeys.MSG_WORLD_DATA_ERROR));
            return 0;
        }
        DayScalingSavedData savedData = DayScalingSavedData.get(overworld);
        // The false flag keeps this query reply to the sender only, without notifying other ops.
        source.m_288197_(
                () -> GalneLiaCore.buildDifficultyQueryMessage(savedData),
                false);
        return 1;
    }

    /**
     * Change the difficulty level (+1 or -1).
     */
    public static int changeDifficulty(CommandSourceStack source, boolean increase) {
        ServerLevel overworld = GalneLiaCore.resolveOverworld(source);
        if (overworld == null) {
            source.m_81352_(Component.m_237115_(ModKeys.MSG_WORLD_DATA_ERROR));
            return 0;
        }
        DayScalingSavedData savedData = DayScalingSavedData.get(overworld);
        // Each call moves the level by exactly one and marks the data dirty. At 0 or the
        // configured max it returns false and changes nothing; for example, add at max level 5
        // leaves 5.
        boolean updated = increase
                ? savedData.tryIncreaseDifficulty()
                : savedData.tryDecreaseDifficulty();
        if (!updated) {
            String key = increase
                    ? ModKeys.MSG_DIFF_AT_MAX
                    : ModKeys.MSG_DIFF_AT_MIN;
            source.m_81352_(Component.m_237115_(key));
            return 0;
        }
        // The buff is read after the change, so the message shows the new level's health and
        // damage percents.
        DifficultyBuffEntry buff = savedData.getActiveBuff();
        Component message = Component.m_237110_(
                increase ? ModKeys.MSG_DIFF_CHANGED_ADD : ModKeys.MSG_DIFF_CHANGED_REMOVE,
                savedData.getDifficultyLevel(),
                buff.getHealthPercent(),
                buff.getDamagePercent());
        // The true flag also notifies other ops, since the change affects the whole world.
        source.m_288197_(() -> message, true);
        return 1;
    }
}
