/*
 * With EMI present, this adds a second pass at the end of each JEI plugin-calling phase, applying
 * that phase's callback again to selected plugins. JEI's built-in plugins are re-run only in
 * phases whose title is not in EMI_ALLOWED_TITLES. Other plugins are re-run in every phase when
 * their namespace is in EMI's handled-mod set. Failures in the extra pass are swallowed, so one
 * plugin cannot stop the rest.
 */
package io.github.evlevel.jeiptweakp.mixin;

import io.github.evlevel.jeiptweakp.JeiEmiSwitcher;

import mezz.jei.api.IModPlugin;
import mezz.jei.library.load.PluginCaller;

import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PluginCaller.class)
public class PluginCallerInterceptor {

    @Unique
    private static final java.util.Set<ResourceLocation> JEI_BUILTIN_PLUGINS = java.util.Set.of(
            ResourceLocation.fromNamespaceAndPath("jei", "minecraft"),
            ResourceLocation.fromNamespaceAndPath("jei", "gui"),
            ResourceLocation.fromNamespaceAndPath("jei", "fabric_gui"),
            ResourceLocation.fromNamespaceAndPath("jei", "forge_gui"),
            ResourceLocation.fromNamespaceAndPath("jei", "neoforge_gui")
    );

    @Unique
    private static final java.util.Set<String> EMI_ALLOWED_TITLES = java.util.Set.of(
            "Registering categories",
            "Registering ingredients",
            "Registering vanilla category extensions",
            "Sending Runtime",
            "Sending Runtime Unavailable"
    );

    // Calls the plugins that were skipped for this phase once more after the regular pass
    @Inject(method = "callOnPlugins", at = @At("TAIL"))
    private static void jeiptweakp$reinvokeSkippedPlugins(
            String title, java.util.List<IModPlugin> plugins, java.util.function.Consumer<IModPlugin> func,
            CallbackInfo ci) {
        if (!JeiEmiSwitcher.isEmiInstalled()) return;

        // Fetched once per phase; when it is empty, only the built-in plugins can be re-run.
        java.util.Set<String> handledMods = JeiEmiSwitcher.getHandledMods();
        boolean isEmiAllowedTitle = EMI_ALLOWED_TITLES.contains(title);

        for (IModPlugin plugin : plugins) {
            ResourceLocation uid = plugin.getPluginUid();
            // Plugins without a uid are skipped.
            if (uid == null) continue;

            boolean shouldReinvoke = false;

            if (JEI_BUILTIN_PLUGINS.contains(uid)) {
                // For example, in "Registering ingredients" jei:gui is not re-run, while in any
                // title outside the set it is.
                shouldReinvoke = !isEmiAllowedTitle;
            } else {
                String namespace = uid.getNamespace();
                // The jei and emi namespaces are excluded even if EMI reports them as handled.
                if (handledMods.contains(namespace)
                        && !namespace.equals("jei") && !namespace.equals("emi")) {
                    shouldReinvoke = true;
                }
            }

            if (shouldReinvoke) {
                try {
                    // Only RuntimeException and LinkageError are caught; other errors still
                    // propagate.
                    func.accept(plugin);
                } catch (RuntimeException | LinkageError ignored) {
                }
            }
        }
    }
}
