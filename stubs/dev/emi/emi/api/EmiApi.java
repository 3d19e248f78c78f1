// Stand-in for EMI's EmiApi: whether EMI's cheat mode is on, from its config.
package dev.emi.emi.api;

import dev.emi.emi.config.CheatMode;
import dev.emi.emi.config.EmiConfig;

public class EmiApi {

    public static boolean isCheatMode() {
        return EmiConfig.cheatMode == CheatMode.TRUE;
    }
}
