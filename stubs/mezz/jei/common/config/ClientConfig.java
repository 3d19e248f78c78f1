// Stand-in for JEI's ClientConfig: the give mode is the default one.
package mezz.jei.common.config;

public class ClientConfig {

    public static IClientConfig getInstance() {
        return () -> GiveMode.defaultGiveMode;
    }
}
