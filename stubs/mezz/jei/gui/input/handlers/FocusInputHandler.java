// Stand-in for JEI's FocusInputHandler: in cheat mode a left press gives a full stack of what is under the mouse, a right one.
package mezz.jei.gui.input.handlers;

import java.util.Optional;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.runtime.IJeiRuntime;
import mezz.jei.common.Internal;
import mezz.jei.common.config.ClientConfig;
import mezz.jei.common.input.IInternalKeyMappings;
import mezz.jei.gui.input.IUserInputHandler;
import mezz.jei.gui.input.UserInput;
import mezz.jei.gui.util.CommandUtil;
import mezz.jei.gui.util.GiveAmount;

import net.minecraft.world.item.ItemStack;

import org.lwjgl.glfw.GLFW;

public record FocusInputHandler(IJeiRuntime runtime) implements IUserInputHandler {

    /**
     * Ignores keyBindings: JEI matches the press against its key mappings and can also show
     * recipes or uses of the ingredient, which this stub never does.
     */
    public Optional<IUserInputHandler> handleUserInput(UserInput input, IInternalKeyMappings keyBindings) {
        if (!Internal.getClientToggleState().isCheatItemsEnabled() || input.button() > GLFW.GLFW_MOUSE_BUTTON_RIGHT) {
            return Optional.empty();
        }
        return handleGive(input, keyBindings, input.button() == GLFW.GLFW_MOUSE_BUTTON_LEFT ? GiveAmount.MAX : GiveAmount.ONE);
    }

    private Optional<IUserInputHandler> handleGive(UserInput input, IInternalKeyMappings keyBindings, GiveAmount giveAmount) {
        ItemStack itemStack = runtime.getIngredientListOverlay().getIngredientUnderMouse(VanillaTypes.ITEM_STACK);
        if (itemStack == null) {
            itemStack = runtime.getBookmarkOverlay().getItemStackUnderMouse();
        }
        if (itemStack == null) {
            return Optional.empty();
        }
        new CommandUtil(ClientConfig.getInstance(), Internal.getServerConnection()).giveStack(itemStack, giveAmount);
        return Optional.of(this);
    }
}
