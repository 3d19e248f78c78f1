// Stand-in for JEI's IUserInputHandler.
package mezz.jei.gui.input;

public interface IUserInputHandler {
}
