// Stand-in for the ABSSolute client library, which cannot be had here.
package obvatia.bl;

import obvatia.exceptions.ServerArchipelException;
import obvatia.server.AppServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.jar.Manifest;

import org.apache.logging.log4j.Logger;

public final class Version {

	private static final Version INSTANCE = new Version();

	private String webModuleVersion;
	private String serverVersion;

	private Version() {
	}

	public static Version getInstance() {
		return INSTANCE;
	}

	public void fillVersionForWebModule(AppServer versionCheckMgr, Logger errorLog, String realPath, VersionEnum webModule) throws ServerArchipelException {
		try (InputStream in = new FileInputStream(new File(realPath, "META-INF/MANIFEST.MF"))) {
			webModuleVersion = new Manifest(in).getMainAttributes().getValue("Implementation-Version");
		} catch (IOException e) {
			throw new ServerArchipelException("Cannot read the version of " + webModule, e);
		}
		serverVersion = versionCheckMgr.getServerVersion();
		errorLog.info("{} version {}, ABSSolute server version {}", webModule, webModuleVersion, serverVersion);
	}

	public void checkVersion(int majorVersion, boolean noRevision) throws ServerArchipelException {
		String web = String.valueOf(webModuleVersion);
		String server = String.valueOf(serverVersion);
		if (noRevision) {
			web = web.replaceAll("\\.[^.]*$", "");
			server = server.replaceAll("\\.[^.]*$", "");
		}
		if (!web.split("\\.")[0].equals(String.valueOf(majorVersion)) || !web.equals(server)) {
			throw new ServerArchipelException("Web module version " + webModuleVersion + " does not match ABSSolute server version " + serverVersion, null);
		}
	}
}
