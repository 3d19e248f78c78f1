// Stand-in for JEI's IJeiRuntime: JEI's overlays once it has loaded.
package mezz.jei.api.runtime;

import mezz.jei.gui.overlay.IngredientListOverlay;
import mezz.jei.gui.overlay.bookmarks.BookmarkOverlay;

public record IJeiRuntime(IngredientListOverlay getIngredientListOverlay, BookmarkOverlay getBookmarkOverlay) {
}
