// Stand-in for JEI's UserInput: the mouse button pressed.
package mezz.jei.gui.input;

public record UserInput(int button) {
}
