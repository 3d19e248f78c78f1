/*
 * Keeps JEI's item overlay and EMI mutually exclusive on the client, and mirrors EMI's cheat mode
 * into JEI. isEmiInstalled probes for EMI's API class once and caches the answer, and callers
 * reach EMI only after that check, through the nested EmiIntegration class. Each entry point also
 * catches NoClassDefFoundError, so an EMI that fails to link makes the call do nothing. The
 * syncingCheatMode flag is shared with the JEI toggle-state hook, which reads it to skip writing a
 * value back to EMI.
 */
package io.github.evlevel.jeiptweakp;

import io.github.evlevel.jeiptweakp.mixin.ClientToggleStateAccessor;

import mezz.jei.common.Internal;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public class JeiEmiSwitcher {

    /**
     * Boxed so that null can mean "not probed yet"; the first isEmiInstalled call fixes it to true
     * or false for the rest of the session.
     */
    private static Boolean emiInstalled;
    /**
     * True only inside toggleEmiCheatMode's inner try; the finally block clears it even if JEI
     * throws.
     */
    private static boolean syncingCheatMode;

    public static boolean isSyncingCheatMode() {
        return syncingCheatMode;
    }

    public static boolean isEmiInstalled() {
        if (emiInstalled == null) {
            try {
                // Loading by name avoids a direct link to EMI, so a missing EMI shows up as a
                // caught ClassNotFoundException.
                Class.forName("dev.emi.emi.api.EmiApi");
                emiInstalled = true;
            } catch (ClassNotFoundException e) {
                emiInstalled = false;
            }
        }
        return emiInstalled;
    }

    /**
     * Flips JEI's overlay and sets EMI to the opposite state; for example, JEI on becomes JEI off
     * with EMI enabled. Returns true every time, even when EMI is absent and only JEI changes.
     */
    public static boolean switchJeiEmi() {
        var toggleState = Internal.getClientToggleState();
        boolean jeiCurrentlyEnabled = toggleState.isOverlayEnabled();

        if (toggleState instanceof ClientToggleStateAccessor accessor) {
            // Assigns the negated value directly; the else branch runs only when the accessor
            // mixin is not on this object.
            accessor.jeiptweakp$setOverlayEnabled(!jeiCurrentlyEnabled);
        } else {
            toggleState.toggleOverlayEnabled();
        }

        // Computed from the value read before the change instead of being re-read, so the EMI
        // state and the message follow the intended target.
        boolean jeiNowEnabled = !jeiCurrentlyEnabled;

        if (isEmiInstalled()) {
            try {
                // EMI is enabled exactly when JEI ends up disabled.
                EmiIntegration.toggleEmi(!jeiNowEnabled);
            } catch (NoClassDefFoundError ignored) {
            }
        }

        Minecraft mc = Minecraft.getInstance();
        // Without a player the action-bar message (second argument true) is skipped, but both
        // toggles above have already taken effect.
        if (mc.player != null) {
            String msg;
            if (jeiNowEnabled) {
                msg = isEmiInstalled() ? "§aJEI§r enabled, §cEMI§r disabled" : "§aJEI§r enabled";
            } else {
                msg = isEmiInstalled() ? "§cJEI§r disabled, §aEMI§r enabled" : "§cJEI§r disabled";
            }
            mc.player.displayClientMessage(Component.literal(msg), true);
        }
        return true;
    }

    /**
     * False when EMI is missing or fails to link, so callers can read false as "not EMI's icon".
     */
    public static boolean isEmiIconClicked(double mouseX, double mouseY) {
        if (!isEmiInstalled()) return false;
        try {
            return EmiIntegration.isEmiIconClicked(mouseX, mouseY);
        } catch (NoClassDefFoundError ignored) {
            return false;
        }
    }

    /**
     * Returns false when EMI is absent or fails to link, which lets the mouse hook carry on; true
     * means the click was handled.
     */
    public static boolean toggleEmiCheatMode() {
        if (!isEmiInstalled()) return false;
        try {
            // EMI flips first, and its resulting mode is the value pushed into JEI.
            boolean newMode = EmiIntegration.toggleCheatMode();
            // Prevents the JEI -> EMI sync hook from writing the value back
            syncingCheatMode = true;
            try {
                Internal.getClientToggleState().setCheatItemsEnabled(newMode);
            } finally {
                syncingCheatMode = false;
            }
            Minecraft mc = Minecraft.getInstance();
            if (mc.player != null) {
                String msg = newMode ? "§aCheat Mode§r enabled (JEI & EMI)" : "§cCheat Mode§r disabled (JEI & EMI)";
                mc.player.displayClientMessage(Component.literal(msg), true);
            }
            return true;
        } catch (NoClassDefFoundError ignored) {
            return false;
        }
    }

    /**
     * Called from the JEI toggle-state hook; does nothing without EMI.
     */
    public static void setEmiCheatMode(boolean value) {
        if (!isEmiInstalled()) return;
        try {
            EmiIntegration.setCheatMode(value);
        } catch (NoClassDefFoundError ignored) {
        }
    }

    /**
     * Never returns null: a missing EMI, a null result, or a missing class or method all give an
     * empty immutable set.
     */
    public static java.util.Set<String> getHandledMods() {
        if (!isEmiInstalled()) return java.util.Set.of();
        try {
            var result = EmiIntegration.getHandledMods();
            return result != null ? result : java.util.Set.of();
        } catch (NoClassDefFoundError | NoSuchMethodError ignored) {
            return java.util.Set.of();
        }
    }

    // Isolates all EMI class references so they are only loaded when EMI is present
    private static class EmiIntegration {

        /**
         * writeConfig persists the flag; EMI's screen is recalculated only when enabling.
         */
        static void toggleEmi(boolean enable) {
            dev.emi.emi.config.EmiConfig.enabled = enable;
            dev.emi.emi.config.EmiConfig.writeConfig();
            if (enable) {
                dev.emi.emi.screen.EmiScreenManager.forceRecalculate();
            }
        }

        static boolean isEmiIconClicked(double mouseX, double mouseY) {
            if (dev.emi.emi.screen.EmiScreenManager.isDisabled()) return false;
            return dev.emi.emi.screen.EmiScreenManager.emi.isMouseOver(mouseX, mouseY);
        }

        static boolean toggleCheatMode() {
            // Inverts the state that EmiApi reports rather than the stored field, then returns the
            // state re-read after the write.
            dev.emi.emi.config.EmiConfig.cheatMode = dev.emi.emi.api.EmiApi.isCheatMode()
                    ? dev.emi.emi.config.CheatMode.FALSE
                    : dev.emi.emi.config.CheatMode.TRUE;
            dev.emi.emi.config.EmiConfig.writeConfig();
            return dev.emi.emi.api.EmiApi.isCheatMode();
        }

        static void setCheatMode(boolean value) {
            dev.emi.emi.config.EmiConfig.cheatMode = value
                    ? dev.emi.emi.config.CheatMode.TRUE
                    : dev.emi.emi.config.CheatMode.FALSE;
            dev.emi.emi.config.EmiConfig.writeConfig();
        }

        static java.util.Set<String> getHandledMods() {
            return dev.emi.emi.jemi.JemiUtil.getHandledMods();
        }
    }
}
