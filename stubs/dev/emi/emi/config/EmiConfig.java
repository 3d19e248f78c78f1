// Stand-in for EMI's EmiConfig: whether EMI is enabled and its cheat mode; writing the config prints it.
package dev.emi.emi.config;

public class EmiConfig {

    public static boolean enabled = true;
    public static CheatMode cheatMode = CheatMode.FALSE;

    /**
     * EMI saves a file instead.
     */
    public static void writeConfig() {
        System.out.println("EMI config written: enabled=" + enabled + ", cheatMode=" + cheatMode);
    }
}
