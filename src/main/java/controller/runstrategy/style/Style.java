/*
 * Declares transform, the one step a style performs each time a strategy executes it.
 */
package controller.runstrategy.style;

public abstract class Style {

	public abstract void transform();

}
