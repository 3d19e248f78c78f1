/*
 * Lets JEI's focus input handler run its give handling only while Ctrl is held.
 */
package io.github.evlevel.jeiptweakp.mixin;

import java.util.Optional;

import mezz.jei.common.input.IInternalKeyMappings;
import mezz.jei.gui.input.IUserInputHandler;
import mezz.jei.gui.input.UserInput;
import mezz.jei.gui.util.GiveAmount;

import net.minecraft.client.gui.screens.Screen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "mezz.jei.gui.input.handlers.FocusInputHandler")
public class FocusInputHandlerMixin {

    // JEI's own give handling only runs while Ctrl is held
    @Inject(method = "handleGive", at = @At("HEAD"), cancellable = true, remap = false)
    private void jeiptweakp$blockDefaultCheat(
            UserInput input, IInternalKeyMappings keyBindings, GiveAmount giveAmount,
            CallbackInfoReturnable<Optional<IUserInputHandler>> cir) {
        // Without Ctrl, the original method never runs and the caller gets an empty Optional; with
        // Ctrl, it proceeds unchanged. Giving items on Ctrl clicks from the ingredient list and
        // bookmarks is also handled by the mouse hook.
        if (!Screen.hasControlDown()) {
            cir.setReturnValue(Optional.empty());
        }
    }
}
