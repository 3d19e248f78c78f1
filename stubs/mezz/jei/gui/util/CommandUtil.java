// Stand-in for JEI's CommandUtil: gives a full stack or one, to where the give mode says, and prints it.
package mezz.jei.gui.util;

import mezz.jei.common.config.IClientConfig;
import mezz.jei.common.network.IConnectionToServer;

import net.minecraft.world.item.ItemStack;

public record CommandUtil(IClientConfig clientConfig, IConnectionToServer serverConnection) {

    public void giveStack(ItemStack itemStack, GiveAmount giveAmount) {
        int count = giveAmount == GiveAmount.MAX ? itemStack.maxStackSize() : 1;
        // Nothing goes to the server, unlike JEI.
        System.out.println("given: " + count + " " + itemStack.item() + " to " + clientConfig.getGiveMode());
    }
}
