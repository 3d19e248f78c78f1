// Stand-in for JEI's IConnectionToServer.
package mezz.jei.common.network;

public interface IConnectionToServer {
}
