/*
 * Reports the area through getArea; the final field keeps it at No1 for the object's whole life.
 */
package controller.runrecoder;

/**
 * Records where the robot is on the course. A new one stands at the start, area No1.
 */
public class RunRecoder {

	private final Area _area = Area.No1;

	public Area getArea() {
		return _area;
	}

}
