/*
 * Drives the mod end to end in the stub game: each test starts a fresh session with Main.setUp,
 * feeds input lines to Main.play or draws a frame, and checks the printed text and JEI's and EMI's
 * state. Standard output goes into a buffer that play and drawFrame clear first, so each returned
 * string holds only that call's output.
 */
package io.github.evlevel.jeiptweakp;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import dev.emi.emi.api.EmiApi;
import dev.emi.emi.config.EmiConfig;

import io.github.evlevel.jeiptweakp.mixin.TweakMixinPlugin;

import mezz.jei.api.IModPlugin;
import mezz.jei.common.Internal;
import mezz.jei.library.load.PluginCaller;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class JeiTweakTest {

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @BeforeEach
    void startSession() {
        System.setOut(new PrintStream(out, true));
        // setUp makes a new ClientToggleState, resets EMI's config when EMI is installed,
        // reinstalls the screen listeners and reloads the plugins, so static state does not leak
        // between tests.
        Main.setUp();
    }

    // What the player sees of these events
    private String play(String... lines) {
        out.reset();
        for (String line : lines) {
            Main.play(line);
        }
        return out.toString();
    }

    private String drawFrame() {
        out.reset();
        Main.drawFrame();
        return out.toString();
    }

    @Test
    void pluginHidesJeiOnceTheRuntimeArrives() {
        assertEquals("jeiptweakp:plugin", new JeiTweakPlugin().getPluginUid().toString());
        // A new ClientToggleState starts with the overlay on, so false means setUp's Sending
        // Runtime phase turned it off.
        assertFalse(Internal.getClientToggleState().isOverlayEnabled());
    }

    @Test
    void ctrlOSwitchesJeiAndEmi() {
        assertEquals("", play("o"));
        assertTrue(play("ctrl o").contains("JEI enabled, EMI disabled"));
        assertTrue(Internal.getClientToggleState().isOverlayEnabled() && !EmiConfig.enabled);
        assertTrue(play("ctrl o").contains("JEI disabled, EMI enabled"));
        assertTrue(!Internal.getClientToggleState().isOverlayEnabled() && EmiConfig.enabled);
    }

    @Test
    void ctrlLeftPressOnEmiIconSwitchesCheatModeInBoth() {
        // 10, 450 in window pixels is 5, 225 at gui scale 2, inside EMI's 16-pixel icon at 2, 220.
        String shown = play("ctrl left 10 450");
        assertTrue(shown.contains("Cheat Mode enabled (JEI & EMI)"));
        assertTrue(Internal.getClientToggleState().isCheatItemsEnabled() && EmiApi.isCheatMode());
        // JEI's change is not written back to EMI
        assertEquals(shown.indexOf("EMI config"), shown.lastIndexOf("EMI config"));
    }

    @Test
    void jeiCheatSwitchIsFollowedByEmi() {
        // This flips only JEI's flag; EMI has to follow it through the mod.
        play("cheat");
        assertTrue(EmiApi.isCheatMode());
    }

    @Test
    void ctrlPressGivesFullStackOrOneFromListThenBookmarksOnce() {
        play("ctrl o", "cheat");
        // 610, 50 is 305, 25 at gui scale 2, five pixels into the list's first slot, which holds
        // stone; 30, 50 lands likewise on the torch bookmark. INVENTORY differs from the stub's
        // default give mode, MOUSE_PICKUP.
        assertEquals("given: 64 minecraft:stone to INVENTORY\n", play("ctrl left 610 50"));
        assertEquals("given: 1 minecraft:torch to INVENTORY\n", play("ctrl right 30 50"));
    }

    @Test
    void withoutCtrlJeiGivesNothing() {
        play("ctrl o", "cheat");
        assertEquals("", play("left 610 50", "right 30 50"));
    }

    @Test
    void jeiOwnGiveOutsideContainerScreenGoesToInventory() {
        play("ctrl o", "cheat", "screen other");
        assertEquals("given: 1 minecraft:stone to INVENTORY\n", play("ctrl right 610 50"));
    }

    @Test
    void bookmarksAreDrawnOnlyWhileJeiIsShown() {
        // Only moves the mouse onto the torch bookmark, as cheat mode is off; the tooltip drawn
        // below depends on this position.
        play("right 30 50");
        assertEquals("", drawFrame());
        play("ctrl o");
        assertEquals("bookmarks drawn\nbookmark tooltip drawn: minecraft:torch\n", drawFrame());
    }

    @Test
    void pluginsSkippedUnderEmiAreCalledAgainAfterEachPhase() {
        // The jei plugin's consumer throws on every call; the stub PluginCaller catches it, so the
        // later plugins still run.
        List<IModPlugin> plugins = List.of(Main.plugin("jei"), Main.plugin("mekanism"), Main.plugin("ae2"), new JeiTweakPlugin());
        List<String> called = new ArrayList<>();
        Consumer<IModPlugin> func = plugin -> {
            called.add(plugin.getPluginUid().getNamespace());
            if (called.get(called.size() - 1).equals("jei")) {
                throw new IllegalStateException();
            }
        };
        PluginCaller.callOnPlugins("Registering recipes", plugins, func);
        PluginCaller.callOnPlugins("Registering categories", plugins, func);
        assertEquals(List.of("jei", "mekanism", "ae2", "jeiptweakp", "jei", "mekanism",
                "jei", "mekanism", "ae2", "jeiptweakp", "mekanism"), called);
    }

    @Test
    void disabledMixinsAreReadInlineAndOverSeveralLines() throws Exception {
        Path config = Files.createDirectories(Path.of("config")).resolve("jeiptweakp-client.toml");
        TweakMixinPlugin plugin = new TweakMixinPlugin();
        // Three layouts: an inline list, a list over several lines with a trailing comma and
        // another key after it, and a list closed on its second line.
        Files.writeString(config, "disabledMixins = [\"BookmarkOverlayMixin\", \"IngredientList\"]\n");
        plugin.onLoad(null);
        Files.writeString(config, "disabledMixins = [\n  \"ClientToggleStateAccessor\",\n]\nother = 1\n");
        plugin.onLoad(null);
        Files.writeString(config, "disabledMixins = [\"GiveModeMixin\",\n  \"PluginCaller\"]\n");
        plugin.onLoad(null);
        Files.delete(config);
        // Entries from all three loads are expected to hold together, short names such as
        // IngredientList to match the full mixin name, and only MouseHandlerMixin, named nowhere,
        // to still apply.
        for (String mixin : List.of("BookmarkOverlayMixin", "IngredientListOverlayMixin", "ClientToggleStateAccessor", "GiveModeMixin", "PluginCallerInterceptor", "MouseHandlerMixin")) {
            assertEquals(mixin.startsWith("Mouse"), plugin.shouldApplyMixin("", "io.github.evlevel.jeiptweakp.mixin." + mixin));
        }
    }

    // Nothing under the mouse, cheat mode off, the middle button, a release
    @Test
    void pressesTheModLeavesAloneGoOn() {
        int[] reached = {0};
        // Replaces the listener setUp installed, so reached counts the mouse presses that got
        // through to the screen.
        Minecraft.getInstance().mouseHandler.screenListener = button -> reached[0]++;
        play("ctrl o");
        assertEquals("", play("ctrl left 610 50"));
        play("cheat");
        // 200, 300 is 100, 150 at gui scale 2, over no slot.
        assertEquals("", play("ctrl left 200 300", "ctrl middle 610 50"));
        assertEquals(3, reached[0]);
        Minecraft.getInstance().mouseHandler.onPress(0, GLFW.GLFW_MOUSE_BUTTON_LEFT, GLFW.GLFW_RELEASE, GLFW.GLFW_MOD_CONTROL);
        // out still holds only the last play's empty output, so any text here would come from the
        // release.
        assertEquals("", out.toString());
    }
}
