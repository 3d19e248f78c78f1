/*
 * Stops JEI's bookmark panel and its tooltips from drawing while the JEI overlay is disabled, by
 * cancelling each draw method at its start. This keeps bookmarks hidden after switching to EMI.
 */
package io.github.evlevel.jeiptweakp.mixin;

import mezz.jei.common.Internal;
import mezz.jei.gui.overlay.bookmarks.BookmarkOverlay;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(BookmarkOverlay.class)
public class BookmarkOverlayMixin {

    @Inject(method = "drawScreen", at = @At("HEAD"), cancellable = true)
    private void jeiptweakp$hideWhenOverlayDisabled(CallbackInfo ci) {
        // The state is read on every draw call, so bookmarks reappear as soon as the overlay is
        // enabled again.
        if (!Internal.getClientToggleState().isOverlayEnabled()) {
            ci.cancel();
        }
    }

    @Inject(method = "drawTooltips", at = @At("HEAD"), cancellable = true)
    private void jeiptweakp$hideTooltipsWhenOverlayDisabled(CallbackInfo ci) {
        if (!Internal.getClientToggleState().isOverlayEnabled()) {
            ci.cancel();
        }
    }
}
