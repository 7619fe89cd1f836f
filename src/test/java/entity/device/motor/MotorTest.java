package entity.device.motor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ev3stub.StandInBrick;

class MotorTest {

    @BeforeAll
    static void brick() {
        StandInBrick.install();
    }

    @Test
    void runMotorRunsAtTenTimesTheSpeedForwardAndBackward() {
        final RunMotor motor = new RunMotor('B');
        motor.setSpeed(30, Direction.Forward);
        // A speed of 30 becomes 300 both as the set speed and as the regulator's velocity.
        assertEquals(300, motor.motor.getSpeed());
        assertEquals(300, motor.motor.getRotationSpeed());
        motor.setSpeed(30, Direction.Backword);
        // Backword keeps the magnitude and flips only the sign.
        assertEquals(-300, motor.motor.getRotationSpeed());
    }

    @Test
    void runMotorTurnsByRelativeAnglesAndTailMotorToAbsoluteOnes() {
        final RunMotor run = new RunMotor('C');
        // init zeroes the count first, so the two turns below are measured from 0.
        run.init();
        run.setLotate(30);
        run.setLotate(30);
        assertEquals(60, run.motor.getTachoCount());
        final TailMotor tail = new TailMotor();
        tail.init();
        tail.setLotate(85);
        tail.setLotate(85);
        // The second call to 85 leaves the tail at 85, since the target is absolute, not added.
        assertEquals(85, tail.motor.getTachoCount());
    }

    @Test
    void tailMotorSpinsForwardAtItsSpeed() {
        final TailMotor tail = new TailMotor();
        tail.setSpeed(500);
        assertEquals(500, tail.motor.getRotationSpeed());
    }

    @Test
    void initZeroesStopStopsAndSetValueIsNotScaled() {
        final RunMotor motor = new RunMotor('D');
        motor.setLotate(45);
        motor.init();
        // init after a 45-degree turn brings the count back to 0.
        assertEquals(0, motor.motor.getTachoCount());
        motor.setSpeed(30, Direction.Forward);
        motor.stop();
        assertEquals(0, motor.motor.getRotationSpeed());
        motor.setValue(30);
        // setValue passes 30 through as it is, where setSpeed would have made it 300.
        assertEquals(30, motor.motor.getSpeed());
    }

}
