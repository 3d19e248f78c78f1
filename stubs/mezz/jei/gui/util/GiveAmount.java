// Stand-in for JEI's GiveAmount.
package mezz.jei.gui.util;

public enum GiveAmount {
    ONE, MAX
}
