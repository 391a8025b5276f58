/*
 * Drives the galnelia mod's jobs by sending console and player lines to a StandInServer and
 * checking what it prints: showing and changing the difficulty, the daily rise, spawn scaling, the
 * buffs and their switch, saved progress and the config files. Game runs one server on the test's
 * temporary folder and captures its output. start() can first write a difficulty table to
 * config/galnelia.json. Tests that send "stop" and then start again on the same folder check what
 * the server saved, so the order of those steps matters.
 */
package com.galnelia.galnelia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import standin.StandInServer;

/**
 * One test per job, each driving the stand-in server as a user would.
 */
class GalneLiaJobsTest {
    /**
     * Opens a two-level table: level 0 has no buff, and level 1 gives +50% health and +100%
     * damage. The JSON object is left open, so each caller closes it with "}" or first appends
     * keys such as affected_mobs.
     */
    private static final String TWO_LEVELS = "{\"difficulty_buffs\": [{\"health_percent\": 0, \"damage_percent\": 0},"
            + " {\"health_percent\": 50, \"damage_percent\": 100}]";
    /**
     * Start of the message CommandDispatcher.execute throws when a word matches no node, which
     * includes nodes whose requirement the source fails, so it marks a refused player command.
     */
    private static final String REFUSED = "Unknown or incomplete command";

    /**
     * JUnit gives each test a new empty folder, and every Game in one test shares it, so a
     * restarted server sees the files the last one wrote.
     */
    @TempDir
    Path dir;

    /** The stand-in server on a game folder, with what it prints. */
    private static final class Game {
        private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
        private final StandInServer server;

        Game(Path dir, String loader) throws Exception {
            server = new StandInServer(dir, new PrintStream(printed, true, StandardCharsets.UTF_8));
            server.start(loader);
        }

        /**
         * Returns only what these lines printed, trimmed. Several messages keep the server's
         * newlines between them, as dailyRise expects.
         */
        String run(String... lines) {
            printed.reset();
            for (String line : lines) {
                server.handle(line);
            }
            return printed.toString(StandardCharsets.UTF_8).trim();
        }

        /**
         * Counts steps, not a target level: spawnBuffs' raiseTo(4), raiseTo(11) and raiseTo(15)
         * aim at levels 4, 15 and 30. Steps past the table's top only print the maximum message.
         */
        void raiseTo(int levels) {
            for (int i = 0; i < levels; i++) {
                run("/changediff add");
            }
        }
    }

    /**
     * A null table leaves config/galnelia.json untouched, so the server writes its default (see
     * configFile) or reads a file an earlier start in this test wrote.
     */
    private Game start(String loader, String table) throws Exception {
        if (table != null) {
            Files.createDirectories(dir.resolve("config"));
            Files.writeString(dir.resolve("config/galnelia.json"), table);
        }
        return new Game(dir, loader);
    }

    private static void assertNoBuffs(String mob) {
        assertFalse(mob.matches(".*(head|chest|legs|feet|effect)=.*"), mob);
    }

    @Test
    void showDifficulty() throws Exception {
        String line = "Day 1, difficulty level 0: monsters have +1% health and +1% damage (x1.01).";
        Game forge = start("forge", null);
        assertEquals(line, forge.run("/diff"));
        assertEquals("[Player] " + line, forge.run("player /getdifficulty"));
        forge.run("stop");

        Game fabric = start("fabric", null);
        assertEquals(line, fabric.run("/getdifficulty"));
        assertEquals(line, fabric.run("/diff"));
        // Under fabric a player is refused /diff, while under forge a player may run
        // /getdifficulty. Replies to a player carry the "[Player] " prefix.
        assertTrue(fabric.run("player /diff").startsWith("[Player] " + REFUSED));
    }

    @ParameterizedTest
    @ValueSource(strings = {"forge", "fabric"})
    void changeDifficulty(String loader) throws Exception {
        Game game = start(loader, TWO_LEVELS + "}");
        // Level 0 is the floor, so the first remove is refused and the level does not change.
        assertEquals("The difficulty is already at its minimum level.", game.run("/changediff remove"));
        assertEquals("Difficulty raised to level 1: monsters have +50% health and +100% damage.",
                game.run("/changediff add"));
        assertEquals("The difficulty is already at its maximum level.", game.run("/changediff add"));
        assertTrue(game.run("player /changediff remove").startsWith("[Player] " + REFUSED));
        assertTrue(game.run("/diff").contains("difficulty level 1:"));
        assertEquals("Difficulty lowered to level 0: monsters have +0% health and +0% damage.",
                game.run("/changediff remove"));
    }

    @ParameterizedTest
    @ValueSource(strings = {"forge", "fabric"})
    void dailyRise(String loader) throws Exception {
        Game game = start(loader, TWO_LEVELS + "}");
        // 23999 ticks stay within day 1. The single tick after them completes 24000 ticks, which
        // starts day 2, announces the dawn and raises the level by one.
        String printed = game.run("tick 23999", "/diff");
        assertTrue(printed.startsWith("Day 1, difficulty level 0:"), printed);
        printed = game.run("tick 1", "/diff");
        // x2.00 is 1 plus the larger percent, 100; configFile's x1.40 fits the same reading.
        assertEquals("[Player] A new day dawns: the monsters grow stronger!\n"
                + "Day 2, difficulty level 1: monsters have +50% health and +100% damage (x2.00).", printed);
        assertTrue(game.run("tick 24000", "/diff").endsWith("Day 3, difficulty level 1: monsters have"
                + " +50% health and +100% damage (x2.00)."));
    }

    @ParameterizedTest
    @ValueSource(strings = {"forge", "fabric"})
    void spawnScaling(String loader) throws Exception {
        Game game = start(loader, TWO_LEVELS + "}");
        game.raiseTo(1);
        // The unscaled zombie below has 20 health and 3 damage, which become 20 x 1.5 = 30 and 3 x
        // 2 = 6. The pig is not in the default list and stays at 10.
        assertEquals("minecraft:zombie health 30.00/30.00 damage 6.00", game.run("spawn zombie"));
        assertEquals("minecraft:pig health 10.00/10.00", game.run("spawn pig"));
        game.run("stop");

        // The padded, capitalised id still matches minecraft:pig, and this list replaces the
        // default, so zombies are no longer scaled. The stop above saved level 1, so the pig gets
        // 10 x 1.5 = 15 without a raiseTo.
        game = start(loader, TWO_LEVELS + ", \"affected_mobs\": [\" Minecraft:Pig \"]}");
        assertEquals("minecraft:pig health 15.00/15.00", game.run("spawn pig"));
        assertEquals("minecraft:zombie health 20.00/20.00 damage 3.00", game.run("spawn zombie"));
    }

    @Test
    void spawnBuffs() throws Exception {
        Game game = start("forge", null);
        game.raiseTo(4);
        assertNoBuffs(game.run("spawn zombie"));
        assertTrue(game.run("spawn skeleton").endsWith(" mainhand=minecraft:bow"));
        assertTrue(game.run("spawn creeper").endsWith("powered=false"));

        game.raiseTo(11);
        for (int i = 0; i < 20; i++) {
            String skeleton = game.run("spawn skeleton");
            // Parts minus one is the number of "=minecraft:iron_" matches, so each skeleton must
            // wear exactly one iron piece.
            assertEquals(1, skeleton.split("=minecraft:iron_").length - 1, skeleton);
            assertTrue(skeleton.matches(".* mainhand=minecraft:(bow\\{minecraft:power=2}"
                    + "|crossbow\\{minecraft:quick_charge=2}).*"), skeleton);
        }

        game.raiseTo(15);
        String zombie = game.run("spawn zombie");
        assertTrue(zombie.matches(".* feet=minecraft:diamond_boots legs=minecraft:diamond_leggings"
                + " chest=minecraft:diamond_chestplate head=minecraft:diamond_helmet"
                + " effect=minecraft:speed 2 effect=minecraft:strength 2"), zombie);
    }

    @Test
    void buffSwitch() throws Exception {
        Game game = start("forge", null);
        game.raiseTo(30);
        assertEquals("Monster equipment and effect buffs are now disabled.", game.run("/buffDifficult false"));
        String zombie = game.run("spawn zombie");
        // Level 30 of the default table is +450%, so 20 health becomes 110 and 3 damage becomes
        // 16.50 even with buffs off. Only equipment and effects stop.
        assertTrue(zombie.startsWith("minecraft:zombie health 110.00/110.00 damage 16.50"), zombie);
        assertNoBuffs(zombie);
        assertTrue(game.run("spawn skeleton").endsWith("damage 11.00 mainhand=minecraft:bow"));
        assertEquals("Monster equipment and effect buffs are now enabled.", game.run("/buffDifficult true"));
        assertTrue(game.run("spawn zombie").contains("effect=minecraft:speed 2"));
        assertTrue(game.run("/buffDifficult maybe").startsWith("Invalid bool"));
        assertTrue(game.run("player /buffDifficult false").startsWith("[Player] " + REFUSED));
        game.run("stop");

        // The switch is read from this file at start, so false here disables buffs for the next
        // server.
        Files.writeString(dir.resolve("config/galnelia-buffs.toml"), "[mob_buffs]\nbuff_difficult_enabled = false\n");
        assertNoBuffs(start("forge", null).run("spawn zombie"));
    }

    @Test
    void savedProgress() throws Exception {
        Game game = start("forge", null);
        game.run("tick 24000", "/changediff add", "stop");
        game = start("forge", null);
        assertEquals("Day 2, difficulty level 2: monsters have +3% health and +3% damage (x1.03).", game.run("/diff"));
        assertTrue(game.run("tick 24000", "/diff").endsWith("Day 3, difficulty level 3: monsters have"
                + " +6% health and +6% damage (x1.06)."));
        game.run("stop");

        // 100000 ticks is four whole days, which matches the stored day 5. With no stored
        // DifficultyLevel, the level read back is 4, one below the day.
        Files.writeString(dir.resolve("world/level.dat"), "{\"Time\": 100000}");
        Files.writeString(dir.resolve("world/data/galnelia_day_scaling.dat"), "{\"CurrentDay\": 5}");
        assertTrue(start("fabric", null).run("/diff").startsWith("Day 5, difficulty level 4:"));
        // A stored level above the table's top is brought down to it.
        Files.writeString(dir.resolve("world/data/galnelia_day_scaling.dat"),
                "{\"CurrentDay\": 5, \"DifficultyLevel\": 9}");
        assertTrue(start("forge", TWO_LEVELS + "}").run("/diff").startsWith("Day 5, difficulty level 1:"));
    }

    @Test
    void configFile() throws Exception {
        start("forge", null).run("stop");
        assertTrue(Files.readString(dir.resolve("config/galnelia.json")).contains("\"health_percent\": 450"));
        assertTrue(Files.readString(dir.resolve("config/galnelia-buffs.toml")).contains("buff_difficult_enabled = true"));

        String custom = "{\"difficulty_buffs\": [{\"health_percent\": 40, \"damage_percent\": -5}]}";
        Game game = start("fabric", custom);
        // A negative damage percent shows as +0% and leaves zombie damage at 3.00, while health
        // becomes 20 x 1.4 = 28.
        assertEquals("Day 1, difficulty level 0: monsters have +40% health and +0% damage (x1.40).", game.run("/diff"));
        assertEquals("minecraft:zombie health 28.00/28.00 damage 3.00", game.run("spawn zombie"));

        // Unparseable JSON, an empty list, and a list with a missing field, a double comma and an
        // empty entry each make the server use the default table.
        for (String broken : new String[] {"{not json", "{\"difficulty_buffs\": []}",
                "{\"difficulty_buffs\": [{\"health_percent\": 40},, {}]}"}) {
            game = start("forge", broken);
            assertTrue(game.run("/diff").endsWith("+1% health and +1% damage (x1.01)."));
        }
    }
}
