/*
 * Declares an empty Sensor class with no fields or behaviour.
 */
package entitiy.device.sensor;

public class Sensor {}
