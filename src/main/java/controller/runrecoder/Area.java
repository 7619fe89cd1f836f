/*
 * Holds the course areas the recorder can report; No1 is the only one.
 */
package controller.runrecoder;

/**
 * Areas of the course.
 */
public enum Area {
	No1
}
