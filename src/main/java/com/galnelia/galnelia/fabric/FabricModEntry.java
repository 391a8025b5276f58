/*
 * Fabric entry point that sets up GalneLiaCore with the loader's config directory and then wires
 * command registration, world load, end-of-world-tick and entity load callbacks to
 * FabricCommandRegistration and FabricWorldEvents.
 */
package com.galnelia.galnelia.fabric;

import com.galnelia.galnelia.GalneLiaCore;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerWorldEvents;
import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FabricModEntry implements ModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger("galnelia");

    @Override
    public void onInitialize() {
        // Runs before any callback is registered, so the core is initialized before a command or
        // event can reach it.
        GalneLiaCore.initialize(FabricLoader.getInstance().getConfigDir());
        // The registry access and environment arguments are ignored, so the same commands are
        // registered in every environment.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
            FabricCommandRegistration.register(dispatcher));
        ServerWorldEvents.LOAD.register((server, world) -> FabricWorldEvents.onWorldLoad(world));
        ServerTickEvents.END_WORLD_TICK.register(FabricWorldEvents::onWorldTickEnd);
        ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> FabricWorldEvents.onEntityLoad(entity, world));
        LOGGER.info("Monster Daily Scaling (Fabric) initialized.");
    }
}
