// Stand-in for EMI's JemiUtil: the mods whose JEI plugins EMI handles.
package dev.emi.emi.jemi;

import java.util.HashSet;
import java.util.Set;

public class JemiUtil {

    public static final Set<String> handledMods = new HashSet<>();

    public static Set<String> getHandledMods() {
        return handledMods;
    }
}
