package com.galnelia.galnelia;

/**
 * Translation keys used by commands and chat messages.
 * Grouping them keeps the language keys tidy.
 */
public final class ModKeys {

    // Player chat — difficulty events
    public static final String MSG_DIFFICULTY_INCREASED = "galnelia.msg.difficulty_increased";
    /**
     * Each key must exist in the language files or players see the raw key text.
     */
    public static final String MSG_DIFFICULTY_QUERY = "galnelia.msg.difficulty_query";
    public static final String MSG_DIFF_CHANGED_ADD = "galnelia.msg.diff_changed_add";
    public static final String MSG_DIFF_CHANGED_REMOVE = "galnelia.msg.diff_changed_remove";
    public static final String MSG_DIFF_AT_MAX = "galnelia.msg.diff_at_max";
    public static final String MSG_DIFF_AT_MIN = "galnelia.msg.diff_at_min";

    // Error messages
    public static final String MSG_CONFIG_ERROR = "galnelia.msg.config_error";
    /**
     * Shown when a command source has no server, so the overworld cannot be reached.
     */
    public static final String MSG_WORLD_DATA_ERROR = "galnelia.msg.world_data_error";

    // Admin — /buffDifficult toggle
    public static final String MSG_BUFF_DIFFICULT_ENABLED = "galnelia.msg.buff_difficult_enabled";
    /**
     * The enabled and disabled keys are chosen by the new toggle value in DifficultyBuffCommand.
     */
    public static final String MSG_BUFF_DIFFICULT_DISABLED = "galnelia.msg.buff_difficult_disabled";

    private ModKeys() {
        // Static-only holder: no instantiation.
    }
}
