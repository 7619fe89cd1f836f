/*
 * Maps a mode name to a Mode: "Run" gives a reference to Runner.run, any other name gives null,
 * and a null name throws NullPointerException in the String switch.
 */
package pelsatra.mode;

import controller.Runner;

public class ModeCreator {

    public static Mode create(final String modeName) {
        switch (modeName) {
        case "Run":
            return Runner::run;
        default:
            return null;
        }
    }

}
