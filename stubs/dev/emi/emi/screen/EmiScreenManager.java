// Stand-in for EMI's EmiScreenManager: EMI's icon, whether EMI is disabled, and recalculating its screen.
package dev.emi.emi.screen;

import dev.emi.emi.config.EmiConfig;

public class EmiScreenManager {

    public static SizedButtonWidget emi = new SizedButtonWidget(2, 220, 16, 16);

    public static boolean isDisabled() {
        return !EmiConfig.enabled;
    }

    public static void forceRecalculate() {
        System.out.println("EMI screen recalculated");
    }

    public record SizedButtonWidget(int x, int y, int width, int height) {

        public boolean isMouseOver(double mouseX, double mouseY) {
            return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
        }
    }
}
