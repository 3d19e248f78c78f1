// Stand-in for JEI's PluginCaller: calls each plugin in a loading phase; one that fails stops none of the others.
package mezz.jei.library.load;

import java.util.List;
import java.util.function.Consumer;

import mezz.jei.api.IModPlugin;

public class PluginCaller {

    public static void callOnPlugins(String title, List<IModPlugin> plugins, Consumer<IModPlugin> func) {
        for (IModPlugin plugin : plugins) {
            try {
                func.accept(plugin);
            } catch (RuntimeException | LinkageError e) {
                System.out.println(title + ": " + plugin.getPluginUid() + " failed: " + e);
            }
        }
    }
}
