// Stand-in for EMI's CheatMode.
package dev.emi.emi.config;

public enum CheatMode {
    TRUE, FALSE
}
