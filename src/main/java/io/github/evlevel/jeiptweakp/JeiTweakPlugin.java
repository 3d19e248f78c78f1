/*
 * Registers with JEI under the uid jeiptweakp:plugin and keeps the runtime that JEI hands over,
 * for the mouse hook to use. When EMI is present, it hides JEI's overlay once the runtime is
 * ready, so EMI is the list that shows at startup.
 */
package io.github.evlevel.jeiptweakp;

import io.github.evlevel.jeiptweakp.mixin.ClientToggleStateAccessor;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.runtime.IJeiRuntime;
import mezz.jei.common.Internal;

import net.minecraft.resources.ResourceLocation;

@JeiPlugin
public class JeiTweakPlugin implements IModPlugin {

    /**
     * Null until JEI calls onRuntimeAvailable, so readers must check for null.
     */
    private static IJeiRuntime jeiRuntime;

    @Override
    public ResourceLocation getPluginUid() {
        return ResourceLocation.fromNamespaceAndPath("jeiptweakp", "plugin");
    }

    @Override
    public void onRuntimeAvailable(IJeiRuntime jeiRuntime) {
        JeiTweakPlugin.jeiRuntime = jeiRuntime;
        // With EMI present, start with the JEI overlay hidden
        if (JeiEmiSwitcher.isEmiInstalled()) {
            var toggleState = Internal.getClientToggleState();
            // Acts only when the overlay is on, so the toggle fallback can never turn a hidden
            // overlay back on.
            if (toggleState.isOverlayEnabled()) {
                if (toggleState instanceof ClientToggleStateAccessor accessor) {
                    accessor.jeiptweakp$setOverlayEnabled(false);
                } else {
                    toggleState.toggleOverlayEnabled();
                }
            }
        }
    }

    public static IJeiRuntime getJeiRuntime() {
        return jeiRuntime;
    }
}
