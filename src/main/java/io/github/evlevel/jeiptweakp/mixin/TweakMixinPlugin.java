/*
 * Lets users switch off individual mixins of this mod through a client TOML file. onLoad fills the
 * static DISABLED set from that file when the mixin config loads, and shouldApplyMixin then
 * rejects any mixin whose simple class name contains a listed entry. The remaining hooks return
 * null or do nothing.
 */
package io.github.evlevel.jeiptweakp.mixin;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.extensibility.IMixinConfigPlugin;
import org.spongepowered.asm.mixin.extensibility.IMixinInfo;

public class TweakMixinPlugin implements IMixinConfigPlugin {

    /**
     * Filled only in onLoad and read in shouldApplyMixin; it stays empty when the file is missing
     * or unreadable, so every mixin applies.
     */
    private static final Set<String> DISABLED = new HashSet<>();

    // Reads the disabledMixins list from the client config, either inline or spread over several lines
    @Override
    public void onLoad(String mixinPackage) {
        // A relative path, so it resolves against the process working directory.
        File configFile = new File("config/jeiptweakp-client.toml");
        if (configFile.exists()) {
            try {
                List<String> lines = Files.readAllLines(configFile.toPath());
                boolean inSection = false;
                for (String line : lines) {
                    // Collecting starts at the first line whose trimmed text begins with
                    // disabledMixins and stops after the first collected line that contains "]".
                    if (line.trim().startsWith("disabledMixins")) {
                        inSection = true;
                    }
                    if (inSection) {
                        // Takes the text between "[" and "]". On a continuation line with no "[",
                        // indexOf gives -1, so the slice starts at 0; with no "]", it runs to the
                        // end of the line. For example, disabledMixins = ["MouseHandler", yields
                        // "MouseHandler",.
                        String content = line.substring(line.indexOf("[") + 1, line.contains("]") ? line.indexOf("]") : line.length());
                        for (String item : content.split(",")) {
                            // Strips quotes and all whitespace, so "MouseHandler" becomes
                            // MouseHandler; blank pieces, such as those after a trailing comma,
                            // are dropped.
                            String clean = item.replaceAll("[\"\\s]", "");
                            if (!clean.isEmpty()) DISABLED.add(clean);
                        }
                        if (line.contains("]")) break;
                    }
                }
            } catch (IOException e) {
                // readAllLines fails before anything is added, so DISABLED stays empty and every
                // mixin applies.
                e.printStackTrace();
            }
        }
    }

    @Override
    public String getRefMapperConfig() {
        return null;
    }

    @Override
    public boolean shouldApplyMixin(String targetClassName, String mixinClassName) {
        // Matches by substring of the simple class name, so an entry Mouse disables
        // MouseHandlerMixin and an entry Mixin disables every mixin.
        String mixinName = mixinClassName.substring(mixinClassName.lastIndexOf('.') + 1);
        for (String disabled : DISABLED) {
            if (mixinName.contains(disabled)) return false;
        }
        return true;
    }

    @Override
    public void acceptTargets(Set<String> myTargets, Set<String> otherTargets) {
    }

    @Override
    public List<String> getMixins() {
        // Returns no mixins beyond those the config lists.
        return null;
    }

    @Override
    public void preApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {
    }

    @Override
    public void postApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {
    }
}
