package entity.device;

/**
 * A device of the EV3.
 */
public abstract class Devise {}
