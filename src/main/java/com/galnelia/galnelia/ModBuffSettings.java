package com.galnelia.galnelia;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;

/**
 * Dynamic Buff Difficult toggle.
 *
 * <h3>Purpose</h3>
 * <p>This class wraps a Forge {@link net.minecraftforge.common.ForgeConfigSpec}
 * for the mod-specific "buffDifficult" setting.  Unlike the JSON-based
 * {@code ScalingConfig}, this uses Forge's TOML config; the value can also be
 * toggled at runtime via the {@code /buffDifficult} server command.
 *
 * <h3>Config file location</h3>
 * <pre>{@code <game_dir>/config/galnelia-buffs.toml}</pre>
 */
public final class ModBuffSettings {

    // ── Forge config spec ─────────────────────────────────────────────────────

    static final ForgeConfigSpec SPEC;

    /** The one readable/writable config value: buff_difficult_enabled (default true). */
    private static final ForgeConfigSpec.BooleanValue BUFF_DIFFICULT_VALUE;

    static {
        // Static init builds the spec once; register must run after it so Forge receives a
        // complete spec.
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        builder.comment("Dynamic Mob Buff System (v1.2)")
               .push("mob_buffs");

        // The key is read under the mob_buffs section pushed above, so renaming either breaks
        // existing files.
        BUFF_DIFFICULT_VALUE = builder
                .comment(
                    "Enable the tiered mob buff system.",
                    "When true, skeletons, zombies, and creepers receive progressively",
                    "more dangerous equipment and effects as the difficulty level rises.",
                    "Can also be toggled in-game by OPs with: /buffDifficult <true|false>")
                .define("buff_difficult_enabled", true);

        // Each push must be matched by a pop before build, or the spec fails to build.
        builder.pop();
        SPEC = builder.build();
    }

    // ── Runtime state ─────────────────────────────────────────────────────────

    /**
     * Current toggle state; set from the config on load/reload and by the command.
     */
    public static volatile boolean isBuffDifficultEnabled = true;

    // ── Registration helpers ──────────────────────────────────────────────────

    /**
     * Register this class's config spec with Forge's mod loading context.
     * Called from {@link GalneLiaMod#GalneLiaMod()}.
     */
    public static void register() {
        // COMMON type means the file is loaded on both client and server.
        ModLoadingContext.get().registerConfig(
                net.minecraftforge.fml.config.ModConfig.Type.COMMON,
                SPEC,
                "galnelia-buffs.toml");  // filename under config/ directory
    }

    /**
     * Sync the volatile field from the Forge config after the config is loaded/reloaded.
     * Called on the {@code ModConfigEvent.Loading} and {@code ModConfigEvent.Reloading} events.
     */
    public static void syncFromConfig() {
        // Calling this before the config is loaded would fail, which is why only the load events
        // call it.
        isBuffDifficultEnabled = BUFF_DIFFICULT_VALUE.get();
    }

    private ModBuffSettings() {
        // Static-only holder — no instantiation.
    }
}
