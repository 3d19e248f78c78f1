/*
 * Hooks the start of the game's key handling so a Ctrl + O press is first offered to
 * JeiEmiSwitcher.switchJeiEmi; when that returns true the rest of keyPress is cancelled, so the
 * open screen's own listener never sees the key.
 */
package io.github.evlevel.jeiptweakp.mixin;

import io.github.evlevel.jeiptweakp.JeiEmiSwitcher;

import net.minecraft.client.KeyboardHandler;
import net.minecraft.client.gui.screens.Screen;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(KeyboardHandler.class)
public class KeyboardHandlerMixin {

    // Ctrl + O switches between JEI and EMI instead of only toggling JEI's overlay
    @Inject(method = "keyPress", at = @At("HEAD"), cancellable = true)
    private void jeiptweakp$onKeyPress(long window, int key, int scancode, int action, int mods, CallbackInfo ci) {
        // Any other key, a release, or a false return lets the game handle the press as usual.
        if (action == GLFW.GLFW_PRESS && key == GLFW.GLFW_KEY_O && Screen.hasControlDown()
                && JeiEmiSwitcher.switchJeiEmi()) {
            ci.cancel();
        }
    }
}
