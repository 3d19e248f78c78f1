// Stand-in for the game's LocalPlayer: shows its messages, without their colour codes.
package net.minecraft.client.player;

import net.minecraft.network.chat.Component;

public class LocalPlayer {

    public void displayClientMessage(Component message, boolean actionBar) {
        System.out.println((actionBar ? "[action bar] " : "[chat] ") + message.text().replaceAll("§.", ""));
    }
}
