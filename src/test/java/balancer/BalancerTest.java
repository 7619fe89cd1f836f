/*
 * Checks Balancer's output against hand-worked numbers. Balancer keeps its delay states and gains
 * in static members, so init runs before each test to clear the states, and any test that changes
 * a gain puts it back itself. Every case goes through step, which varies only the turn and gyro
 * inputs.
 */
package balancer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BalancerTest {

    @BeforeEach
    void init() {
        Balancer.init();
    }

    private static void step(final float turn, final float gyro) {
        // All other arguments stay fixed, so only turn and gyro change the PWM outputs.
        Balancer.control(0, turn, gyro, 0, 0, 0, 8000);
    }

    /**
     * Gyro 10 deg/s: (0 - 10 * DEG2RAD) * K_F[3] = 0.48673, / 8.087 * 100 = 6.019; the turn 50
     * gives 50 / 100 * 62.5 = 31.25, so 37.27 left and -25.23 right, cut toward zero.
     */
    @Test
    void stepGivesHandWorkedPwmWithTheTurnAddedLeftAndTakenRight() {
        step(50, 10);
        assertEquals(37, Balancer.getPwmL());
        assertEquals(-25, Balancer.getPwmR());
    }

    @Test
    void largeErrorClampsAtHundred() {
        // By the arithmetic of the first test, 1000 deg/s gives about 601.9 on a first step, far
        // past the limit, so both sides stop at 100.
        step(0, 1000);
        assertEquals(100, Balancer.getPwmL());
        assertEquals(100, Balancer.getPwmR());
        // Cleared between the halves so the negative case also starts from zero states.
        Balancer.init();
        step(0, -1000);
        assertEquals(-100, Balancer.getPwmL());
        assertEquals(-100, Balancer.getPwmR());
    }

    /**
     * Gyro 100 deg/s gives 60 on a first step, 67 on the second from the states the first left.
     */
    @Test
    void initClearsTheDelayStates() {
        // 100 deg/s gives about 60.19 on a first step, cut to 60.
        step(0, 100);
        assertEquals(60, Balancer.getPwmL());
        step(0, 100);
        assertEquals(67, Balancer.getPwmL());
        // After init the same input must give 60 again, not 67, which shows the states were
        // cleared.
        Balancer.init();
        step(0, 100);
        assertEquals(60, Balancer.getPwmL());
    }

    @Test
    void changedGainsChangeTheNextStep() {
        // Balancer uses this array itself, so writing kF[3] changes the next step.
        final float[] kF = Balancer.getKF();
        final float kF3 = kF[3];
        final float kPhidot = Balancer.getKPhidot();
        // The finally block restores both gains because they are static and would otherwise carry
        // into later tests.
        try {
            kF[3] = 2 * kF3;
            Balancer.setKPhidot(0);
            step(50, 10);
            // Doubling K_F[3] gives 2 * 6.019 = 12.04, cut to 12; with K_PHIDOT at 0 the turn of
            // 50 adds nothing, so both sides are equal.
            assertEquals(12, Balancer.getPwmL());
            assertEquals(12, Balancer.getPwmR());
        } finally {
            kF[3] = kF3;
            Balancer.setKPhidot(kPhidot);
        }
    }

}
