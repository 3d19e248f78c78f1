// Stand-in for JEI's BookmarkOverlay: the bookmarks, drawn with the tooltip of the one under the mouse.
package mezz.jei.gui.overlay.bookmarks;

import mezz.jei.gui.overlay.IngredientGrid;

import net.minecraft.world.item.ItemStack;

public record BookmarkOverlay(IngredientGrid grid) {

    public ItemStack getItemStackUnderMouse() {
        return grid.getIngredientUnderMouse();
    }

    public void drawScreen() {
        System.out.println("bookmarks drawn");
    }

    public void drawTooltips() {
        ItemStack itemStack = getItemStackUnderMouse();
        if (itemStack != null) {
            System.out.println("bookmark tooltip drawn: " + itemStack.item());
        }
    }
}
