/*
 * Static entry point that the command classes call into. It loads the scaling config and forwards
 * show and change requests to DifficultyCommandHandlers. It also supplies the two helpers those
 * handlers use: the overworld lookup and the query message. It holds no state of its own; day and
 * level come from DayScalingSavedData, and percents and multipliers come from ScalingConfig.
 */
package com.galnelia.galnelia;

import com.galnelia.galnelia.config.DifficultyBuffEntry;
import com.galnelia.galnelia.config.ScalingConfig;

import java.nio.file.Path;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

/**
 * Core gameplay logic for difficulty commands and messaging.
 */
public final class GalneLiaCore {

    private GalneLiaCore() {
    }

    /**
     * Load the config from the given directory.
     */
    public static void initialize(Path configDirectory) {
        ScalingConfig.load(configDirectory);
    }

    /**
     * Show current difficulty details.
     */
    public static int showDifficulty(CommandSourceStack source) {
        return DifficultyCommandHandlers.showDifficulty(source);
    }

    /**
     * Change difficulty level.
     */
    public static int changeDifficulty(CommandSourceStack source, boolean increase) {
        return DifficultyCommandHandlers.changeDifficulty(source, increase);
    }

    /**
     * Get the current overworld for a command source.
     */
    public static ServerLevel resolveOverworld(CommandSourceStack source) {
        ServerLevel current = source.m_81372_();
        // Returns null when the level has no server, which the handlers report as a world-data
        // error. Otherwise the overworld is returned whatever dimension the sender is in.
        if (current.m_7654_() == null) {
            return null;
        }
        return current.m_7654_().m_129880_(Level.f_46428_);
    }

    /**
     * Build the current difficulty status message.
     */
    public static Component buildDifficultyQueryMessage(DayScalingSavedData savedData) {
        DifficultyBuffEntry buff = savedData.getActiveBuff();
        // The multiplier is looked up from the larger of the two percents; for example, health 20
        // and damage 30 pass 30.
        double multiplier = ScalingConfig.getMultiplier(Math.max(buff.getHealthPercent(), buff.getDamagePercent()));
        // Arguments fill the query key in order: day, level, health percent, damage percent, then
        // the multiplier with two decimals (1.5 becomes 1.50).
        return Component.m_237110_(
                ModKeys.MSG_DIFFICULTY_QUERY,
                savedData.getCurrentDay(),
                savedData.getDifficultyLevel(),
                buff.getHealthPercent(),
                buff.getDamagePercent(),
                String.format("%.2f", multiplier));
    }
}
