/*
 * Tail motor fixed to port 'A' with a high initial speed; setLotate moves to an absolute angle and
 * blocks until the move is done.
 */
package entity.device.motor;

public final class TailMotor extends Motor {

	public TailMotor() {
        super('A');
        motor.setSpeed(10000);
    }
    
    @Override
    public void setSpeed(final int speed) {
        motor.setSpeed(speed);
        motor.forward();
    }
    
    @Override
    public void setLotate(final int angle) {
    	motor.rotateTo(angle, false);
    }
    
}
