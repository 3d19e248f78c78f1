// Stand-in for the game's Window: its size in pixels and the gui scale.
package com.mojang.blaze3d.platform;

public record Window(int getScreenWidth, int getScreenHeight, int guiScale) {

    public int getGuiScaledWidth() {
        // Rounds down; the game rounds up.
        return getScreenWidth / guiScale;
    }

    public int getGuiScaledHeight() {
        return getScreenHeight / guiScale;
    }
}
