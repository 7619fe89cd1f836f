/*
 * Launcher that does the part of the brick's leJOS menu: installs the stand-in brick, then starts
 * the program.
 */
package ev3stub;

public final class Launcher {

    public static void main(final String[] args) {
        StandInBrick.install();
        pelsatra.Main.main(args);
    }

}
