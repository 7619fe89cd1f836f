package pelsatra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import controller.runstrategy.RunStrategyCreator;
import controller.runstrategy.SampleStrategy;
import ev3stub.StandInBrick;
import lejos.hardware.motor.Motor;
import pelsatra.mode.ModeCreator;

class MainTest {

    @BeforeAll
    static void brick() {
        StandInBrick.install();
    }

    @Test
    void runModeDrivesTheTailToEightyFive() {
        // Motor.A is static, so its count is reset here to measure only this run's turns.
        Motor.A.resetTachoCount();
        Main.main(new String[0]);
        // The run mode must leave the tail motor, on port A, at 85 degrees.
        assertEquals(85, Motor.A.getTachoCount());
    }

    @Test
    void onlyRunIsAModeAndTheStartAreaGivesTheSampleStrategy() {
        // Any name other than "Run" gives no mode.
        assertNull(ModeCreator.create("Stop"));
        // The recorder always starts in area No1, and for that area the creator gives a
        // SampleStrategy.
        assertTrue(RunStrategyCreator.create() instanceof SampleStrategy);
    }

}
