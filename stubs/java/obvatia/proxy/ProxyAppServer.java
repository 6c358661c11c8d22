// Stand-in for the ABSSolute client library, which cannot be had here.
package obvatia.proxy;

import obvatia.util.ServerConfiguration;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;
import java.util.List;

public class ProxyAppServer {

	public static void logApplicationServers(String fileName, List<ServerConfiguration> servers, boolean useRMIRegistry, String status, boolean overwrite) throws IOException {
		File file = new File(fileName);
		file.getParentFile().mkdirs();
		try (PrintWriter out = new PrintWriter(new FileWriter(file, !overwrite))) {
			for (ServerConfiguration server : servers) {
				out.println(new Date() + " ABSSolute server " + server.getHost() + ":" + server.getPort()
						+ (useRMIRegistry ? " (RMI registry)" : " (naming service)") + (status == null ? "" : " " + status));
			}
		}
	}
}
