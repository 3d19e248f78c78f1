/*
 * Exposes a direct setter for JEI's overlayEnabled field, so callers can assign a value instead of
 * toggling it.
 */
package io.github.evlevel.jeiptweakp.mixin;

import mezz.jei.common.config.ClientToggleState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(ClientToggleState.class)
public interface ClientToggleStateAccessor {
    @Accessor("overlayEnabled")
    void jeiptweakp$setOverlayEnabled(boolean value);
}
