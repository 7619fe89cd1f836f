/*
 * Base for motors: it maps a port letter from 'A' to 'D' to the matching leJOS regulated motor and
 * provides reset, stop and speed control. Any other letter leaves motor null, so later calls
 * through it throw NullPointerException. Both setSpeed overloads do nothing here, and subclasses
 * override the ones they need.
 */
package entity.device.motor;

import entity.device.Devise;
import entity.device.OutputDevise;

import lejos.robotics.RegulatedMotor;

public abstract class Motor extends Devise implements OutputDevise {
	
	public final char motorPort;
    protected RegulatedMotor motor;
    
    public Motor(final char port) {
    	motorPort = port;
        switch (port) {
		case 'A':
			motor = lejos.hardware.motor.Motor.A;
			break;
		case 'B':
			motor = lejos.hardware.motor.Motor.B;
			break;
		case 'C':
			motor = lejos.hardware.motor.Motor.C;
			break;
		case 'D':
			motor = lejos.hardware.motor.Motor.D;
			break;
		default:
			break;
		}
    }

    public void init() {
        motor.resetTachoCount();
        motor.rotateTo(0);
    }

    public void setSpeed(final int speed) {
    }

    public void setSpeed(final int speed, final Direction direction) {
    }

    public abstract void setLotate(final int angle);
    
    public void stop() {
        motor.stop();
    }
    
    private RegulatedMotor getMotor() {
    	return motor;
    }

	@Override
	public void setValue(int value) {
		motor.setSpeed(value);
	}
	
}
