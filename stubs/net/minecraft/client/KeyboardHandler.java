// Stand-in for the game's KeyboardHandler: passes a key press on to the open screen.
package net.minecraft.client;

import java.util.function.IntConsumer;

import org.lwjgl.glfw.GLFW;

public class KeyboardHandler {

    public IntConsumer screenListener = key -> {};

    public void keyPress(long window, int key, int scancode, int action, int mods) {
        // Drops repeats, unlike the game.
        if (action == GLFW.GLFW_PRESS && Minecraft.getInstance().screen != null) {
            screenListener.accept(key);
        }
    }
}
