/*
 * Runs a strategy that passes every exec call on to the transform of its own SampleStyle, made
 * with the object.
 */
package controller.runstrategy;

import controller.runstrategy.style.SampleStyle;
import controller.runstrategy.style.Style;

public class SampleStrategy implements RunStrategy {

	private final Style _style = new SampleStyle();

	@Override
	public void exec() {
		_style.transform();
	}

}
