// Stand-in for JEI's GiveMode: where a given item goes.
package mezz.jei.common.config;

public enum GiveMode {
    INVENTORY, MOUSE_PICKUP;

    static final GiveMode defaultGiveMode = MOUSE_PICKUP;
}
