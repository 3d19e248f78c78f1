// Stand-in for JEI's ClientToggleState: whether JEI's overlay shows and whether cheat mode is on.
package mezz.jei.common.config;

public class ClientToggleState {

    private boolean overlayEnabled = true;
    private boolean cheatItemsEnabled;

    public boolean isOverlayEnabled() {
        return overlayEnabled;
    }

    public void toggleOverlayEnabled() {
        overlayEnabled = !overlayEnabled;
    }

    public boolean isCheatItemsEnabled() {
        return cheatItemsEnabled;
    }

    public void setCheatItemsEnabled(boolean value) {
        cheatItemsEnabled = value;
    }
}
