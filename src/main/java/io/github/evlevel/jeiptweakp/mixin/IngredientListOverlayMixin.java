/*
 * Targets JEI's ingredient list overlay but adds no members or injections.
 */
package io.github.evlevel.jeiptweakp.mixin;

import mezz.jei.gui.overlay.IngredientListOverlay;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(IngredientListOverlay.class)
public class IngredientListOverlayMixin {
}
