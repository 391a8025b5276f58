package com.galnelia.galnelia;

/**
 * Command names and config file constants for the mod.
 * Grouped here so they are easy to find.
 */
public final class ModConfig {

    // Core command literals (easy to spot in one place).
    public static final String COMMAND_DIFF = "diff";
    /**
     * Renaming these literals changes the commands players type; the registrations read them here.
     */
    public static final String COMMAND_GET_DIFFICULTY = "getdifficulty";
    public static final String COMMAND_CHANGE_DIFF = "changediff";

    // Config file name.
    public static final String CONFIG_FILE_NAME = "galnelia.json";

    private ModConfig() {
        // Static-only holder: no instantiation.
    }
}
