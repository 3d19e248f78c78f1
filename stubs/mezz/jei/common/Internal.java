// Stand-in for JEI's Internal: the client toggle state and the connection to the server.
package mezz.jei.common;

import mezz.jei.common.config.ClientToggleState;
import mezz.jei.common.network.IConnectionToServer;

public final class Internal {

    public static ClientToggleState clientToggleState;
    private static final IConnectionToServer serverConnection = new IConnectionToServer() {};

    public static ClientToggleState getClientToggleState() {
        return clientToggleState;
    }

    public static IConnectionToServer getServerConnection() {
        return serverConnection;
    }
}
