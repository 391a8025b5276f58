package com.galnelia.galnelia;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ScalingCalculatorTest {
    @Test
    void sumsDailyIncrementsCappedAt25() {
        assertEquals(0, ScalingCalculator.getTotalBuffPercent(0));
        assertEquals(6, ScalingCalculator.getTotalBuffPercent(3));
        assertEquals(325, ScalingCalculator.getTotalBuffPercent(25));
        assertEquals(450, ScalingCalculator.getTotalBuffPercent(30));
    }

    @Test
    void daysStartAtOneAndTurnEvery24000Ticks() {
        assertEquals(1, ScalingCalculator.getDayNumberFromGameTime(0));
        assertEquals(1, ScalingCalculator.getDayNumberFromGameTime(23_999));
        assertEquals(2, ScalingCalculator.getDayNumberFromGameTime(24_000));
    }
}
