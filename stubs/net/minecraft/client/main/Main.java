// Stand-in for the game session: sets the game up, loads JEI's plugins, then plays the player's input from standard input.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import com.mojang.blaze3d.platform.Window;

import io.github.evlevel.jeiptweakp.JeiEmiSwitcher;
import io.github.evlevel.jeiptweakp.JeiTweakPlugin;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.runtime.IJeiRuntime;
import mezz.jei.common.Internal;
import mezz.jei.common.config.ClientToggleState;
import mezz.jei.gui.input.UserInput;
import mezz.jei.gui.input.handlers.FocusInputHandler;
import mezz.jei.gui.overlay.IngredientGrid;
import mezz.jei.gui.overlay.IngredientListOverlay;
import mezz.jei.gui.overlay.bookmarks.BookmarkOverlay;
import mezz.jei.library.load.PluginCaller;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.lwjgl.glfw.GLFW;

public class Main {

    /**
     * Unlike the game's main, which parses launch options and starts the client, this replays
     * commands read from standard input, echoing each and drawing a frame after it; an unknown or
     * too short command prints unknown input.
     */
    public static void main(String[] args) throws IOException {
        setUp();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            System.out.println("> " + line);
            try {
                play(line);
            } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                System.out.println("unknown input");
            }
            drawFrame();
        }
    }

    public static void drawFrame() {
        BookmarkOverlay bookmarkOverlay = JeiTweakPlugin.getJeiRuntime().getBookmarkOverlay();
        bookmarkOverlay.drawScreen();
        bookmarkOverlay.drawTooltips();
    }

    // A player in a container screen, in a window of 854 x 480 pixels at gui scale 2
    public static void setUp() {
        Minecraft mc = Minecraft.getInstance();
        mc.window = new Window(854, 480, 2);
        mc.player = new LocalPlayer();
        mc.screen = new AbstractContainerScreen();
        Internal.clientToggleState = new ClientToggleState();
        if (JeiEmiSwitcher.isEmiInstalled()) {
            dev.emi.emi.config.EmiConfig.enabled = true;
            dev.emi.emi.config.EmiConfig.cheatMode = dev.emi.emi.config.CheatMode.FALSE;
            dev.emi.emi.jemi.JemiUtil.handledMods.add("mekanism");
        }
        var runtime = new IJeiRuntime(
                new IngredientListOverlay(new IngredientGrid(300, 20, new ItemStack("minecraft:stone", 64),
                        new ItemStack("minecraft:ender_pearl", 16), new ItemStack("minecraft:diamond_sword", 1))),
                new BookmarkOverlay(new IngredientGrid(10, 20, new ItemStack("minecraft:torch", 64),
                        new ItemStack("minecraft:apple", 64))));
        // JEI's own input handling: its give in cheat mode, and Ctrl + O to show or hide its overlay
        var focusInputHandler = new FocusInputHandler(runtime);
        mc.mouseHandler.screenListener = button -> focusInputHandler.handleUserInput(new UserInput(button), null);
        mc.keyboardHandler.screenListener = key -> {
            if (key == GLFW.GLFW_KEY_O && Screen.hasControlDown()) {
                Internal.clientToggleState.toggleOverlayEnabled();
            }
        };
        List<IModPlugin> plugins = List.of(new JeiTweakPlugin(), plugin("jei"), plugin("mekanism"), plugin("ae2"));
        for (String title : List.of("Registering categories", "Registering recipes")) {
            PluginCaller.callOnPlugins(title, plugins, plugin -> System.out.println(title + ": " + plugin.getPluginUid()));
        }
        PluginCaller.callOnPlugins("Sending Runtime", plugins, plugin -> plugin.onRuntimeAvailable(runtime));
    }

    // A plugin of another mod; JEI's own is jei:minecraft
    public static IModPlugin plugin(String modId) {
        return () -> ResourceLocation.fromNamespaceAndPath(modId, modId.equals("jei") ? "minecraft" : "plugin");
    }

    // [ctrl] left|right|middle X Y (window pixels), [ctrl] o, cheat (JEI's cheat-mode button), screen container|other
    public static void play(String line) {
        Minecraft mc = Minecraft.getInstance();
        String[] words = line.trim().split("\\s+");
        Screen.controlDown = words[0].equals("ctrl");
        int i = Screen.controlDown ? 1 : 0;
        int mods = Screen.controlDown ? GLFW.GLFW_MOD_CONTROL : 0;
        switch (words[i]) {
            case "left", "right", "middle" -> {
                mc.mouseHandler.x = Double.parseDouble(words[i + 1]);
                mc.mouseHandler.y = Double.parseDouble(words[i + 2]);
                mc.mouseHandler.onPress(0, List.of("left", "right", "middle").indexOf(words[i]), GLFW.GLFW_PRESS, mods);
            }
            case "o" -> mc.keyboardHandler.keyPress(0, GLFW.GLFW_KEY_O, 0, GLFW.GLFW_PRESS, mods);
            case "cheat" -> Internal.clientToggleState.setCheatItemsEnabled(!Internal.clientToggleState.isCheatItemsEnabled());
            case "screen" -> mc.screen = words[i + 1].equals("container") ? new AbstractContainerScreen() : new Screen();
            default -> throw new IllegalArgumentException(line);
        }
    }

}
