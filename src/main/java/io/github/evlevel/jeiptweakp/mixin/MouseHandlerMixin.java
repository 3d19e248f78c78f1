/*
 * Intercepts raw mouse presses before Minecraft handles them, acting only on Ctrl presses while a
 * container screen is open and a player exists. A Ctrl left click on EMI's icon toggles cheat mode
 * in both EMI and JEI. Otherwise, with JEI cheat mode on, a Ctrl left or right click on an item in
 * JEI's ingredient list or bookmarks gives that item through JEI's command utility. Either action
 * cancels the press so that the screen never sees it.
 */
package io.github.evlevel.jeiptweakp.mixin;

import io.github.evlevel.jeiptweakp.JeiEmiSwitcher;
import io.github.evlevel.jeiptweakp.JeiTweakPlugin;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.runtime.IJeiRuntime;
import mezz.jei.common.Internal;
import mezz.jei.common.config.ClientConfig;
import mezz.jei.gui.util.CommandUtil;
import mezz.jei.gui.util.GiveAmount;

import net.minecraft.client.Minecraft;
import net.minecraft.client.MouseHandler;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.item.ItemStack;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MouseHandler.class)
public class MouseHandlerMixin {

    @Inject(method = "onPress", at = @At("HEAD"), cancellable = true)
    private void jeiptweakp$onPress(long window, int button, int action, int mods, CallbackInfo ci) {
        // Releases and repeats are ignored; only the initial press counts.
        if (action != GLFW.GLFW_PRESS) return;

        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) return;
        if (!(mc.screen instanceof AbstractContainerScreen)) return;
        if (!Screen.hasControlDown()) return;

        if (button == GLFW.GLFW_MOUSE_BUTTON_LEFT) {
            // Converts window pixels to GUI coordinates by scaling with GUI width over screen
            // width; for example, x 960 on a 1920-wide window with GUI width 480 gives 240.
            double mouseX = mc.mouseHandler.xpos() * mc.getWindow().getGuiScaledWidth() / mc.getWindow().getScreenWidth();
            double mouseY = mc.mouseHandler.ypos() * mc.getWindow().getGuiScaledHeight() / mc.getWindow().getScreenHeight();

            if (JeiEmiSwitcher.isEmiIconClicked(mouseX, mouseY)) {
                // If the toggle returns false, the click falls through to the give logic below.
                if (JeiEmiSwitcher.toggleEmiCheatMode()) {
                    ci.cancel();
                    return;
                }
            }
        }

        // Any exception or missing class in this block is swallowed, leaving the press uncancelled
        // unless cancel was already reached.
        try {
            // Giving requires JEI's cheat setting, which the EMI toggle keeps in step.
            if (!Internal.getClientToggleState().isCheatItemsEnabled()) return;

            IJeiRuntime runtime = JeiTweakPlugin.getJeiRuntime();
            if (runtime == null) return;

            ItemStack itemStack = null;

            var ingredientListOverlay = runtime.getIngredientListOverlay();
            if (ingredientListOverlay != null) {
                // The ingredient list is checked first; bookmarks are tried only when it gives
                // nothing or an empty stack.
                itemStack = ingredientListOverlay.getIngredientUnderMouse(VanillaTypes.ITEM_STACK);
            }

            if (itemStack == null || itemStack.isEmpty()) {
                var bookmarkOverlay = runtime.getBookmarkOverlay();
                if (bookmarkOverlay != null) {
                    itemStack = bookmarkOverlay.getItemStackUnderMouse();
                }
            }

            if (itemStack == null || itemStack.isEmpty()) return;

            // Ctrl + left click gives a full stack, Ctrl + right click gives one
            GiveAmount giveAmount;
            if (button == GLFW.GLFW_MOUSE_BUTTON_LEFT) {
                giveAmount = GiveAmount.MAX;
            } else if (button == GLFW.GLFW_MOUSE_BUTTON_RIGHT) {
                giveAmount = GiveAmount.ONE;
            } else {
                // The middle button and other buttons leave the press untouched.
                return;
            }

            // Built fresh on every click from JEI's client config and server connection; the
            // cancel that follows stops the click from reaching the container screen.
            new CommandUtil(ClientConfig.getInstance(), Internal.getServerConnection()).giveStack(itemStack, giveAmount);
            ci.cancel();
        } catch (NoClassDefFoundError | Exception ignored) {
        }
    }
}
