// Stand-in for JEI's IngredientListOverlay: the ingredient list, which shows nothing while JEI's overlay is off.
package mezz.jei.gui.overlay;

import mezz.jei.common.Internal;

public record IngredientListOverlay(IngredientGrid grid) {

    public <T> T getIngredientUnderMouse(Class<T> ingredientType) {
        Object ingredient = Internal.getClientToggleState().isOverlayEnabled() ? grid.getIngredientUnderMouse() : null;
        return ingredientType.isInstance(ingredient) ? ingredientType.cast(ingredient) : null;
    }
}
