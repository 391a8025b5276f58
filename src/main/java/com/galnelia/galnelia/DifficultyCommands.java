package com.galnelia.galnelia;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Registers the difficulty commands.
 */
public class DifficultyCommands {

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        // Registration happens on every RegisterCommandsEvent, so these commands come back on each
        // server start or reload.
        register(event.getDispatcher());
    }

    /**
     * Register all difficulty-related commands.
     * <ul>
     *   <li>{@code /diff} and {@code /getdifficulty} — any player</li>
     *   <li>{@code /changediff &lt;add|remove&gt;} — OP level 2 only</li>
     * </ul>
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // /diff — no permission required; any player can see current difficulty.
        dispatcher.register(Commands.m_82127_(ModConfig.COMMAND_DIFF)
                .requires(source -> source.m_6761_(0))
                .executes(ctx -> GalneLiaCore.showDifficulty(ctx.getSource())));

        // /getdifficulty — identical behaviour, alternate alias. No permission required.
        dispatcher.register(Commands.m_82127_(ModConfig.COMMAND_GET_DIFFICULTY)
                .requires(source -> source.m_6761_(0))
                .executes(ctx -> GalneLiaCore.showDifficulty(ctx.getSource())));

        // /changediff <add|remove> — requires OP level 2.
        dispatcher.register(Commands.m_82127_(ModConfig.COMMAND_CHANGE_DIFF)
                .requires(source -> source.m_6761_(2))
                .then(Commands.m_82127_("add")
                        .executes(ctx -> GalneLiaCore.changeDifficulty(ctx.getSource(), true)))
                .then(Commands.m_82127_("remove")
                        .executes(ctx -> GalneLiaCore.changeDifficulty(ctx.getSource(), false))));
    }
}
