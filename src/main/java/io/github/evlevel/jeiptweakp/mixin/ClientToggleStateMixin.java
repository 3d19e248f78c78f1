/*
 * Forwards each change to JEI's cheat-items setting on to EMI, after JEI has stored it.
 */
package io.github.evlevel.jeiptweakp.mixin;

import io.github.evlevel.jeiptweakp.JeiEmiSwitcher;

import mezz.jei.common.config.ClientToggleState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ClientToggleState.class)
public class ClientToggleStateMixin {

    @Inject(method = "setCheatItemsEnabled", at = @At("TAIL"))
    private void jeiptweakp$syncCheatModeToEmi(boolean value, CallbackInfo ci) {
        // While the switcher is pushing EMI's own toggled mode into JEI, this skip stops the same
        // value from being written back to EMI.
        if (JeiEmiSwitcher.isSyncingCheatMode()) return;
        if (JeiEmiSwitcher.isEmiInstalled()) {
            JeiEmiSwitcher.setEmiCheatMode(value);
        }
    }
}
