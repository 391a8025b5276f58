package com.galnelia.galnelia;

/**
 * Central place for "day count" and "cumulative buff %" math.
 * <p>
 * Buff grows by {@code min(dayNumber, MAX_DAILY_INCREMENT)} percent per day, sequentially
 * from day 1, so day N's increment is {@code min(N, cap)}. Total for day D is
 * {@link #getTotalBuffPercent(int)} {@code (D)}.
 *
 * @see com.galnelia.galnelia.WorldDayTracker
 * @see com.galnelia.galnelia.DayScalingSavedData
 */
public final class ScalingCalculator {

    /** Ticks per in-game day: 1 "day" = 24000 ticks. */
    private static final long TICKS_PER_OVERWORLD_DAY = 24_000L;
    /** Cap per single day's increment (25%). */
    public static final int MAX_DAILY_INCREMENT = 25;

    private ScalingCalculator() {}

    /**
     * @param dayNumber 1-based index of the day whose increment is requested.
     * @return {@code min(dayNumber, 25)} for day >= 1, else 0.
     */
    public static int getDailyAddition(int dayNumber) {
        // Day zero or a negative day adds nothing, which keeps the sum below at 0.
        if (dayNumber <= 0) {
            return 0;
        }
        return Math.min(dayNumber, MAX_DAILY_INCREMENT);
    }

    /**
     * Total cumulative buff from all increments days 1..D inclusive. With the cap, eventually
     * growth is linear at {@link #MAX_DAILY_INCREMENT} per day at steady state.
     *
     * @param dayNumber number of days to sum over.
     * @return sum of {@code getDailyAddition(d)} for d in 1..dayNumber.
     */
    public static int getTotalBuffPercent(int dayNumber) {
        if (dayNumber <= 0) {
            return 0;
        }
        int total = 0;
        // Cost grows linearly with the day count. Example: day 3 gives 1+2+3 = 6. Day 30 gives 325
        // (days 1–25) plus 5×25, for 450.
        for (int d = 1; d <= dayNumber; d++) {
            total += getDailyAddition(d);
        }
        return total;
    }

    /**
     * @param gameTime level game time in ticks
     * @return day number: {@code 1 + floor(gameTime / 24000)}.
     */
    public static int getDayNumberFromGameTime(long gameTime) {
        // The tick count is divided before the int cast. Day 1 covers ticks 0–23999.
        return (int) (gameTime / TICKS_PER_OVERWORLD_DAY) + 1;
    }

    /**
     * Multiplier for "monster max health/damage" style scaling: 100 = +100%, etc.
     */
    public static double getDifficultyMultiplier(int totalBuffPercent) {
        // Example: 150 gives 2.5. Negative input gives a factor below 1.
        return 1.0 + (totalBuffPercent / 100.0);
    }
}
