package com.galnelia.galnelia;

/**
 * Central place for mod-wide constants used by many classes.
 */
public final class ModConstants {

    // Mod ID used by Forge and by data keys.
    public static final String MOD_ID = "galnelia";

    private ModConstants() {
        // Static-only holder: no instantiation.
    }
}
