// Stand-in for the ABSSolute client library, which cannot be had here.
package obvatia.util;

public class ServerConfiguration {

	private final String host;
	private final int port;

	public ServerConfiguration(String host, int port) {
		this.host = host;
		this.port = port;
	}

	public String getHost() {
		return host;
	}

	public int getPort() {
		return port;
	}
}
