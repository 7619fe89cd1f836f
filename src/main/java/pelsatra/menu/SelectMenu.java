/*
 * Selects a mode by name and builds it with ModeCreator; the name is always "Run", so select
 * always requests that mode.
 */
package pelsatra.menu;

import pelsatra.mode.Mode;
import pelsatra.mode.ModeCreator;

public class SelectMenu extends Menu {

    private String _modeName;

    public Mode select() {
        _modeName = selectModeName();
        return ModeCreator.create(_modeName);
    }

    private static String selectModeName() {
        return "Run";
    }

}
