/*
 * Transforms by turning the shared EV3's tail motor to the absolute angle 85 and waiting until the
 * move finishes.
 */
package controller.runstrategy.style;

import controller.Runner;

import entity.EV3;
import entity.device.motor.TailMotor;

public class SampleStyle extends Style {

	@Override
	public void transform() {
		EV3 ev3 = Runner.getEV3();
		TailMotor tail = ev3.getTailMotor();
		tail.setLotate(85);
	}
	
}
