/*
 * Drive motor that runs continuously in a chosen direction, or turns by an angle relative to its
 * current position.
 */
package entity.device.motor;

/**
 * 走行モーター
 *
 */
public final class RunMotor extends Motor {

    public RunMotor(final char port) {
        super(port);
    }

    @Override
    public void setSpeed(final int speed, final Direction direction) {
    	// Speed 50 sets 500 on the motor; any direction other than Forward or Backword leaves the
    	// motor unchanged.
    	switch(direction) {
    	case Forward:
    		motor.setSpeed(speed * 10);
    		motor.forward();
    		break;
    	case Backword:
    		motor.setSpeed(speed * 10);
    		motor.backward();
    		break;
    	default:
    		break;
    	}
    }
    
    @Override
    public void setLotate(final int angle) {
    	motor.rotate(angle);
    }
}
