/*
 * Makes INVENTORY JEI's default give mode by assigning the shadowed static field, which @Mutable
 * permits.
 */
package io.github.evlevel.jeiptweakp.mixin;

import mezz.jei.common.config.GiveMode;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(GiveMode.class)
public class GiveModeMixin {

    @Shadow(remap = false)
    @Mutable
    private static GiveMode defaultGiveMode = GiveMode.INVENTORY;
}
