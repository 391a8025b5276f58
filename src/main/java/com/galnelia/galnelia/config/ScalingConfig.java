/*
 * Reads galnelia.json from a given config directory, first creating it from the bundled resource
 * if it is missing. It then publishes the buff levels and the mob ID filter into static fields,
 * which the query methods read. Each load replaces both fields at once through apply. Until load
 * runs, the queries see one zero-bonus level and the all-monsters rule. An empty, null-containing
 * or unreadable file falls back to the embedded defaults.
 */
package com.galnelia.galnelia.config;

import com.galnelia.galnelia.ScalingCalculator;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.mojang.logging.LogUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Monster;

import org.slf4j.Logger;

public final class ScalingConfig {
   private static final Logger LOGGER = LogUtils.getLogger();
   private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
   private static final String CONFIG_FILE_NAME = "galnelia.json";
   private static final String DEFAULT_RESOURCE = "/galnelia-default.json";
   /**
    * Starting with one zero-bonus entry keeps getBuff's index 0 valid before load has run.
    */
   private static List<DifficultyBuffEntry> difficultyBuffs = List.of(new DifficultyBuffEntry(0, 0));
   /**
    * An empty set means no filter, so every Monster is affected.
    */
   private static Set<String> affectedMobs = Collections.emptySet();

   private ScalingConfig() {
   }

   /**
    * IO and JSON syntax failures are logged and replaced by embedded defaults instead of being
    * thrown to the caller.
    */
   public static void load(Path configDir) {
      Path configFile = configDir.resolve(CONFIG_FILE_NAME);

      try {
         Files.createDirectories(configDir);
         // Only a missing file is written, so an existing file, edits included, is left as it is.
         if (!Files.exists(configFile)) {
            writeDefaultConfig(configFile);
            LOGGER.info("Created default config at {}", configFile);
         }

         ScalingConfigFile parsed;
         try (BufferedReader reader = Files.newBufferedReader(configFile, StandardCharsets.UTF_8)) {
            parsed = GSON.fromJson(reader, ScalingConfigFile.class);
         }

         // An empty buff list would make getBuff fail on get(0), and a null entry (e.g. from an
         // extra comma) would make apply's List.copyOf throw, so either is replaced by defaults.
         if (parsed == null || parsed.difficulty_buffs == null || parsed.difficulty_buffs.isEmpty()
               || parsed.difficulty_buffs.contains(null)) {
            LOGGER.warn("Config {} is empty or invalid; loading built-in defaults.", configFile);
            parsed = readEmbeddedDefaults();
         }

         apply(parsed);
         LOGGER.info("Loaded {} difficulty level(s), {} affected mob filter(s).", difficultyBuffs.size(), affectedMobs.size());
      } catch (IOException | JsonSyntaxException e) {
         LOGGER.error("Failed to load {}; using built-in defaults.", configFile, e);
         apply(readEmbeddedDefaults());
      }
   }

   /**
    * When the bundled resource exists it is copied byte for byte. Otherwise the generated fallback
    * defaults are written as pretty-printed JSON. Files.copy fails if the target exists, which
    * load rules out by calling this only when the file is absent.
    */
   private static void writeDefaultConfig(Path configFile) throws IOException {
      try (InputStream in = ScalingConfig.class.getResourceAsStream(DEFAULT_RESOURCE)) {
         if (in == null) {
            ScalingConfigFile defaults = readEmbeddedDefaults();

            try (BufferedWriter writer = Files.newBufferedWriter(configFile, StandardCharsets.UTF_8)) {
               GSON.toJson(defaults, writer);
            }
         } else {
            Files.copy(in, configFile);
         }
      }
   }

   private static ScalingConfigFile readEmbeddedDefaults() {
      try (InputStream in = ScalingConfig.class.getResourceAsStream(DEFAULT_RESOURCE)) {
         if (in == null) {
            return buildFallbackDefaults();
         } else {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
               ScalingConfigFile parsed = GSON.fromJson(reader, ScalingConfigFile.class);
               // An empty resource parses to null, which falls through to the generated table.
               return parsed != null ? parsed : buildFallbackDefaults();
            }
         }
      } catch (IOException e) {
         LOGGER.error("Failed to read embedded default config.", e);
         return buildFallbackDefaults();
      }
   }

   private static ScalingConfigFile buildFallbackDefaults() {
      ScalingConfigFile file = new ScalingConfigFile();

      // Builds 31 levels, 0 through 30. Day 0 reuses day 1's percent, so levels 0 and 1 match.
      // Health and damage always get the same value.
      for (int day = 0; day <= 30; day++) {
         int percent = ScalingCalculator.getTotalBuffPercent(Math.max(1, day));
         file.difficulty_buffs.add(new DifficultyBuffEntry(percent, percent));
      }

      return file;
   }

   private static void apply(ScalingConfigFile file) {
      // The result is an immutable copy. It throws on null elements, which load screens out
      // beforehand.
      difficultyBuffs = List.copyOf(file.difficulty_buffs);
      if (file.affected_mobs != null && !file.affected_mobs.isEmpty()) {
         Set<String> ids = new HashSet<>();

         for (String id : file.affected_mobs) {
            if (id != null && !id.isBlank()) {
               // Entries are trimmed and lowercased so matching is case-insensitive: "
               // Minecraft:Zombie " becomes "minecraft:zombie". If every entry is blank, the set
               // stays empty, which means all monsters.
               ids.add(id.trim().toLowerCase());
            }
         }

         affectedMobs = Collections.unmodifiableSet(ids);
      } else {
         affectedMobs = Collections.emptySet();
      }
   }

   public static int getMaxLevel() {
      // With 31 entries the top level is 30. An empty list would still give 0.
      return Math.max(0, difficultyBuffs.size() - 1);
   }

   public static DifficultyBuffEntry getBuff(int level) {
      // Out-of-range levels are clamped rather than rejected. For example, -3 gives 0, and 50 with
      // 31 entries gives 30.
      int clamped = Math.max(0, Math.min(level, getMaxLevel()));
      return difficultyBuffs.get(clamped);
   }

   public static boolean targetsAllMonsters() {
      return affectedMobs.isEmpty();
   }

   /**
    * With a filter set, only the listed registry IDs count, including mobs that are not Monsters.
    */
   public static boolean isAffectedMob(Mob mob) {
      if (targetsAllMonsters()) {
         return mob instanceof Monster;
      } else {
         ResourceLocation id = BuiltInRegistries.f_256780_.m_7981_(mob.m_6095_());
         return affectedMobs.contains(id.toString().toLowerCase());
      }
   }

   public static double getMultiplier(int percent) {
      // A percent of 25 gives 1.25. Any negative percent gives 1.0.
      return 1.0 + Math.max(0, percent) / 100.0;
   }
}
