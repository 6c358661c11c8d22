// Stand-in for the ABSSolute client library, which cannot be had here.
package obvatia.util;

import java.rmi.registry.Registry;
import java.util.ArrayList;

public final class ABSSystemUtils {

	public static ArrayList<ServerConfiguration> parseAvailableServers(String hosts, String port) {
		ArrayList<ServerConfiguration> servers = new ArrayList<>();
		int serverPort = port == null ? Registry.REGISTRY_PORT : Integer.parseInt(port);
		for (String host : (hosts == null || hosts.isEmpty() ? "localhost" : hosts).split(",")) {
			servers.add(new ServerConfiguration(host.trim(), serverPort));
		}
		return servers;
	}
}
