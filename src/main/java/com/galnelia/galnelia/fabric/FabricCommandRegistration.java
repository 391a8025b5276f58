/*
 * Registers three server commands on the Brigadier dispatcher, each gated by requiresOp. Two
 * command names both run GalneLiaCore.showDifficulty, and the third takes an add or remove
 * subcommand that calls GalneLiaCore.changeDifficulty with true or false.
 */
package com.galnelia.galnelia.fabric;

import com.galnelia.galnelia.GalneLiaCore;
import com.galnelia.galnelia.ModConfig;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.class_2168;
import net.minecraft.class_2170;

public final class FabricCommandRegistration {
    private FabricCommandRegistration() {
    }

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247(ModConfig.COMMAND_GET_DIFFICULTY)
            .requires(FabricCommandRegistration::requiresOp)
            .executes(context -> GalneLiaCore.showDifficulty(context.getSource())));

        // Second name for the same handler, so both commands behave identically.
        dispatcher.register(class_2170.method_9247(ModConfig.COMMAND_DIFF)
            .requires(FabricCommandRegistration::requiresOp)
            .executes(context -> GalneLiaCore.showDifficulty(context.getSource())));

        // The base node has no executes, so only the add and remove branches do anything; add
        // passes true and remove passes false.
        dispatcher.register(class_2170.method_9247(ModConfig.COMMAND_CHANGE_DIFF)
            .requires(FabricCommandRegistration::requiresOp)
            .then(class_2170.method_9247("add")
                .executes(context -> GalneLiaCore.changeDifficulty(context.getSource(), true)))
            .then(class_2170.method_9247("remove")
                .executes(context -> GalneLiaCore.changeDifficulty(context.getSource(), false))));
    }

    /**
     * Used as the requires predicate for every command here, so a false result makes the command
     * unavailable to that source.
     */
    private static boolean requiresOp(class_2168 source) {
        return source.method_9259(2);
    }
}
