package com.galnelia.galnelia;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * The /buffDifficult command.
 *
 * <h3>Syntax</h3>
 * <pre>
 *   /buffDifficult &lt;true|false&gt;
 * </pre>
 *
 * <h3>Permissions</h3>
 * <p>Requires OP level 2. Players without
 * the permission cannot see or run this command.
 */
public class DifficultyBuffCommand {

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        LiteralArgumentBuilder<CommandSourceStack> root =
                Commands.m_82127_("buffDifficult")
                        // OP level 2 only.
                        .requires(source -> source.m_6761_(2))
                        .then(Commands.m_82129_("enabled", BoolArgumentType.bool())
                                .executes(ctx -> {
                                    boolean enabled = BoolArgumentType.getBool(ctx, "enabled");
                                    return executeBuffDifficult(ctx.getSource(), enabled);
                                }));

        dispatcher.register(root);
    }

    /**
     * Executes {@code /buffDifficult <bool>}.
     * Sets {@link ModBuffSettings#isBuffDifficultEnabled} and confirms back to the source.
     */
    private static int executeBuffDifficult(CommandSourceStack source, boolean enabled) {
        // Only the runtime field changes; the TOML value is not written, so a config reload
        // restores the file's value.
        ModBuffSettings.isBuffDifficultEnabled = enabled;

        String statusKey = enabled
                ? ModKeys.MSG_BUFF_DIFFICULT_ENABLED
                : ModKeys.MSG_BUFF_DIFFICULT_DISABLED;

        // sendSuccess(supplier, broadcastToOps) — true means ops get a notification too.
        source.m_288197_(() -> Component.m_237115_(statusKey), true);

        // A result of 1 tells Brigadier the command succeeded.
        return 1;
    }
}
