// Stand-in for the game's MouseHandler: the cursor in window pixels; passes a press on to the open screen.
package net.minecraft.client;

import java.util.function.IntConsumer;

import org.lwjgl.glfw.GLFW;

public class MouseHandler {

    public double x;
    public double y;
    public IntConsumer screenListener = button -> {};

    public double xpos() {
        return x;
    }

    public double ypos() {
        return y;
    }

    public void onPress(long window, int button, int action, int mods) {
        if (action == GLFW.GLFW_PRESS && Minecraft.getInstance().screen != null) {
            screenListener.accept(button);
        }
    }
}
