// Stand-in for the game's Screen: an open screen, and whether Ctrl is held.
package net.minecraft.client.gui.screens;

public class Screen {

    public static boolean controlDown;

    public static boolean hasControlDown() {
        return controlDown;
    }
}
