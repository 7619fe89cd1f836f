/*
 * Declares run, the single call Main makes on the mode it is given; ModeCreator builds one from
 * Runner::run.
 */
package pelsatra.mode;

public interface Mode {

    void run();

}
