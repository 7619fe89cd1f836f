/*
 * Declares exec, the single call through which a chosen run strategy is carried out.
 */
package controller.runstrategy;

public interface RunStrategy {
	void exec();
}
