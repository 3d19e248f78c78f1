// Stand-in for JEI's IngredientGrid: a row of 16-pixel slots at a place on the screen.
package mezz.jei.gui.overlay;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;

public record IngredientGrid(int x, int y, ItemStack... stacks) {

    public ItemStack getIngredientUnderMouse() {
        Minecraft mc = Minecraft.getInstance();
        double mouseX = mc.mouseHandler.xpos() / mc.getWindow().guiScale() - x;
        double mouseY = mc.mouseHandler.ypos() / mc.getWindow().guiScale() - y;
        if (mouseX < 0 || mouseY < 0 || mouseY >= 16 || mouseX >= 16 * stacks.length) {
            return null;
        }
        return stacks[(int) (mouseX / 16)];
    }
}
