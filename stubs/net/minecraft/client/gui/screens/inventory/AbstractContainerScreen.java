// Stand-in for the game's AbstractContainerScreen: an open container screen, such as the inventory.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;

public class AbstractContainerScreen extends Screen {
}
