/*
 * Declares setValue, the one call through which a device is given an int value.
 */
package entity.device;

/**
 * A device that takes a value.
 */
public interface OutputDevise {

    void setValue(final int value);

}
