/*
 * Gson's mapping of galnelia.json. Both lists start empty, so fallback code can append to them
 * directly.
 */
package com.galnelia.galnelia.config;

import java.util.ArrayList;
import java.util.List;

public class ScalingConfigFile {
   public List<DifficultyBuffEntry> difficulty_buffs = new ArrayList<>();
   public List<String> affected_mobs = new ArrayList<>();
}
