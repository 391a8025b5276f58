/*
 * Holds one difficulty level's health and damage bonus percentages. Gson fills it from config
 * fields, or code builds it directly.
 */
package com.galnelia.galnelia.config;

public class DifficultyBuffEntry {
   public int health_percent;
   public int damage_percent;

   public DifficultyBuffEntry() {
   }

   public DifficultyBuffEntry(int healthPercent, int damagePercent) {
      this.health_percent = healthPercent;
      this.damage_percent = damagePercent;
   }

   /**
    * Negative configured percentages read as 0.
    */
   public int getHealthPercent() {
      return Math.max(0, this.health_percent);
   }

   public int getDamagePercent() {
      return Math.max(0, this.damage_percent);
   }
}
