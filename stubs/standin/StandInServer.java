// Stand-in server: does the host's part for the mod, loaded as Forge or as Fabric, with a console.
// A plain replacement for the game's server, not the game.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;
import java.util.function.Consumer;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerWorldEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1308;
import net.minecraft.class_2168;
import net.minecraft.class_3218;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;

/**
 * Plays the host's part so the mod can run outside the game. start clears the shared buses, reads
 * back the saved time, builds two levels and one player, then loads the mod as Forge or Fabric.
 * handle turns each console line into ticks, a spawn or a command, and stop writes the time and
 * saved data. Ticks and spawns only post the loader's events to the mod, with no world simulation
 * behind them.
 */
public class StandInServer extends MinecraftServer {
    /** The class Forge would construct for the mod. */
    private static final String FORGE_MOD_CLASS = "com.galnelia.galnelia.GalneLiaMod";
    private static final ResourceKey<Level> NETHER =
            new ResourceKey<>(new ResourceLocation("minecraft", "the_nether"));

    private final Path gameDir;
    private final PrintStream out;
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private ServerPlayer player;
    private boolean forge;

    public StandInServer(Path gameDir, PrintStream out) {
        this.gameDir = gameDir;
        this.out = out;
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(Path.of(args.length > 1 ? args[1] : "run"), System.out);
        server.start(args.length > 0 ? args[0] : "forge");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        do {
            line = in.readLine();
        } while (line != null && server.handle(line));
        if (line == null) {
            server.stop();
        }
        System.exit(0);
    }

    /** Starts with empty buses, reads the saved world back and loads the mod as "forge" or "fabric". */
    public void start(String loader) throws Exception {
        if (!loader.equals("forge") && !loader.equals("fabric")) {
            throw new IllegalArgumentException("loader must be forge or fabric: " + loader);
        }
        forge = loader.equals("forge");
        MinecraftForge.EVENT_BUS.clear();
        FMLJavaModLoadingContext.get().getModEventBus().clear();
        ModLoadingContext.get().getConfigs().clear();
        CommandRegistrationCallback.EVENT.listeners().clear();
        ServerWorldEvents.LOAD.listeners().clear();
        ServerTickEvents.END_WORLD_TICK.listeners().clear();
        ServerEntityEvents.ENTITY_LOAD.listeners().clear();
        FMLPaths.loadAbsolutePaths(gameDir);
        FabricLoader.getInstance().setGameDir(gameDir);

        Path world = gameDir.resolve("world");
        Path levelDat = world.resolve("level.dat");
        gameTime = Files.exists(levelDat) ? CompoundTag.read(levelDat).getLong("Time") : 0L;
        // Only the overworld and the nether are made here, unlike the game, which also loads the
        // end.
        levels.put(Level.f_46428_, new class_3218(this, Level.f_46428_, new DimensionDataStorage(world.resolve("data"))));
        levels.put(NETHER, new class_3218(this, NETHER, new DimensionDataStorage(world.resolve("DIM-1/data"))));
        player = new ServerPlayer("Player", out);
        playerList.m_11314_().add(player);

        if (forge) {
            startForge();
        } else {
            startFabric();
        }
    }

    private void startForge() throws Exception {
        // The mod class is named outright here, where Forge finds mod classes by scanning for the
        // @Mod annotation.
        Class<?> modClass = Class.forName(FORGE_MOD_CLASS);
        Language.load(modClass.getAnnotation(Mod.class).value());
        modClass.getConstructor().newInstance();
        for (ModConfig config : ModLoadingContext.get().getConfigs()) {
            config.load(FMLPaths.CONFIGDIR.get(), FMLJavaModLoadingContext.get().getModEventBus());
        }
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        for (ServerLevel level : levels.values()) {
            MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(level));
        }
    }

    @SuppressWarnings("unchecked")
    private void startFabric() throws Exception {
        JsonObject descriptor;
        try (InputStream in = StandInServer.class.getResourceAsStream("/fabric.mod.json")) {
            if (in == null) {
                throw new IllegalStateException("fabric.mod.json is not on the class path");
            }
            descriptor = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        Language.load(descriptor.get("id").getAsString());
        for (JsonElement entry : descriptor.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(entry.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        // Every source this server makes is a class_2168, so the one dispatcher serves both namings.
        CommandDispatcher<class_2168> fabricDispatcher = (CommandDispatcher<class_2168>) (CommandDispatcher<?>) dispatcher;
        for (CommandRegistrationCallback callback : CommandRegistrationCallback.EVENT.listeners()) {
            // Null is passed for the registry-access and environment arguments, where Fabric API
            // hands the callback real values.
            callback.register(fabricDispatcher, null, null);
        }
        for (ServerLevel level : levels.values()) {
            for (ServerWorldEvents.Load listener : ServerWorldEvents.LOAD.listeners()) {
                listener.onWorldLoad(this, (class_3218) level);
            }
        }
    }

    /** Runs one console line; false once the server has stopped. */
    public boolean handle(String line) {
        String[] words = line.trim().split(" +", 2);
        switch (words[0]) {
            case "tick" -> tick(Integer.parseInt(words[1]));
            case "spawn" -> spawn(words.length > 1 ? words[1] : "");
            case "player" -> command(words.length > 1 ? words[1] : "", 0, player::m_213846_);
            case "stop" -> {
                stop();
                return false;
            }
            default -> command(line.trim(), 4, message -> out.println(message.getString()));
        }
        return true;
    }

    private void command(String line, int permissionLevel, Consumer<Component> output) {
        if (!line.startsWith("/")) {
            out.println("Unknown line: " + line);
            return;
        }
        class_2168 source = new class_2168(permissionLevel, m_129880_(Level.f_46428_), output);
        try {
            dispatcher.execute(line.substring(1), source);
        } catch (CommandSyntaxException e) {
            // An unknown translation key renders as itself, so this shows the error's own text.
            source.m_81352_(Component.m_237115_(e.getMessage()));
        }
    }

    private void tick(int count) {
        for (int i = 0; i < count; i++) {
            // A tick here only advances the game time and posts tick events. The game would also
            // run each level between the START and END events.
            gameTime++;
            for (ServerLevel level : levels.values()) {
                if (forge) {
                    MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, level));
                    MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, level));
                } else {
                    for (ServerTickEvents.EndWorldTick listener : ServerTickEvents.END_WORLD_TICK.listeners()) {
                        listener.onEndTick((class_3218) level);
                    }
                }
            }
        }
    }

    private void spawn(String name) {
        class_1308 mob = switch (name) {
            case "zombie" -> new Zombie();
            case "skeleton" -> new Skeleton();
            case "creeper" -> new Creeper();
            case "pig" -> new Pig();
            default -> null;
        };
        if (mob == null) {
            out.println("Unknown mob: " + name);
            return;
        }
        class_3218 overworld = (class_3218) m_129880_(Level.f_46428_);
        if (forge) {
            // The mob is never added to a level, unlike a spawn in the game. Only the spawn events
            // reach the mod.
            MinecraftForge.EVENT_BUS.post(new MobSpawnEvent.FinalizeSpawn(mob, overworld));
            MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(mob, overworld));
        } else {
            for (ServerEntityEvents.Load listener : ServerEntityEvents.ENTITY_LOAD.listeners()) {
                listener.onLoad(mob, overworld);
            }
        }
        StringBuilder text = new StringBuilder(BuiltInRegistries.f_256780_.m_7981_(mob.m_6095_()).toString());
        text.append(String.format(Locale.ROOT, " health %.2f/%.2f", mob.getHealth(), mob.m_21233_()));
        AttributeInstance damage = mob.m_21051_(Attributes.f_22281_);
        if (damage != null) {
            text.append(String.format(Locale.ROOT, " damage %.2f", damage.getValue()));
        }
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = mob.m_6844_(slot);
            if (!stack.m_150930_(Items.f_41852_)) {
                text.append(' ').append(slot.name().toLowerCase(Locale.ROOT)).append('=').append(stack);
            }
        }
        for (MobEffectInstance effect : mob.getActiveEffects()) {
            text.append(" effect=").append(effect.effect()).append(' ').append(effect.amplifier());
        }
        if (mob instanceof Creeper creeper) {
            text.append(" powered=").append(creeper.isPowered());
        }
        out.println(text);
    }

    /** Writes the game time and the dirty saved data under the world folder. */
    public void stop() {
        // Only the time and the dirty saved data are written, not chunks or players as the game
        // would save.
        CompoundTag levelData = new CompoundTag();
        levelData.putLong("Time", gameTime);
        levelData.write(gameDir.resolve("world").resolve("level.dat"));
        for (ServerLevel level : levels.values()) {
            level.m_8895_().save();
        }
        for (ModConfig config : ModLoadingContext.get().getConfigs()) {
            config.unwatch();
        }
    }
}
