/*
 * Owns one TailMotor, built with the object, and hands out that same instance on every
 * getTailMotor call.
 */
package entity;

import entity.device.motor.TailMotor;

/**
 * The EV3 and the motors it drives.
 */
public class EV3 {

    private final TailMotor _tailMotor = new TailMotor();

    public TailMotor getTailMotor() {
        return _tailMotor;
    }

}
