package com.galnelia.galnelia;

import com.galnelia.galnelia.config.ScalingConfig;
import com.mojang.logging.LogUtils;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;

import org.slf4j.Logger;

/**
 * Main mod entry for Forge 1.20.1.
 * <p>
 * This class wires together the config loader, day tracker, scaling handlers,
 * and command handlers. The actual logic lives in small helper classes.
 */
@Mod(ModConstants.MOD_ID)
public class GalneLiaMod {
    public static final String MOD_ID = "galnelia";
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * The JSON config is loaded before any handler is registered, so events never see unloaded
     * values.
     */
    public GalneLiaMod() {
        // Load the config when the mod is created so values are ready early.
        ScalingConfig.load(FMLPaths.CONFIGDIR.get());

        // Register the Forge config for buff toggles.
        ModBuffSettings.register();

        // Forge fires Loading once and Reloading when the file changes; both must copy the toggle
        // into the runtime field.
        FMLJavaModLoadingContext.get().getModEventBus().addListener((ModConfigEvent.Loading event) -> {
            // Every config of this mod triggers these events, so only the buff spec is synced
            // here.
            if (event.getConfig().getSpec() == ModBuffSettings.SPEC) {
                ModBuffSettings.syncFromConfig();
            }
        });
        FMLJavaModLoadingContext.get().getModEventBus().addListener((ModConfigEvent.Reloading event) -> {
            if (event.getConfig().getSpec() == ModBuffSettings.SPEC) {
                ModBuffSettings.syncFromConfig();
            }
        });

        // Register day tracker and scaling handling on the Forge event bus.
        MinecraftForge.EVENT_BUS.register(new WorldDayTracker());
        // Each handler is registered as an instance, so its @SubscribeEvent methods must be
        // non-static.
        MinecraftForge.EVENT_BUS.register(new MonsterScalingEvents());

        // Register the commands.
        MinecraftForge.EVENT_BUS.register(new DifficultyCommands());
        // Register the dynamic-buff-difficulty toggle command.
        MinecraftForge.EVENT_BUS.register(new DifficultyBuffCommand());

        LOGGER.info("Monster Daily Scaling v1.2 loaded (Forge 1.20.1).");
    }
}
