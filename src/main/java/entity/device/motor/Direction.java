/*
 * Gives a motor's two turning senses; the tests show Backword flips the sign of a RunMotor's
 * rotation speed.
 */
package entity.device.motor;

public enum Direction {
    Forward,
    Backword
}
