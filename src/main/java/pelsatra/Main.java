/*
 * Starts the program by running whatever mode SelectMenu's select returns, with nothing in
 * between.
 */
package pelsatra;

import pelsatra.menu.SelectMenu;

public class Main {

    public static void main(final String[] args) {
        new SelectMenu().select().run();
    }

}
