// Stand-in for the ABSSolute client library, which cannot be had here.
package obvatia.bl.webservices;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

public final class AppServerProperties {

	private static AppServerProperties instance;

	private final Properties settings = new Properties();

	private AppServerProperties() {
		try (InputStream in = AppServerProperties.class.getResourceAsStream("/appserver.properties")) {
			settings.load(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static synchronized AppServerProperties getInstance() {
		if (instance == null) {
			instance = new AppServerProperties();
		}
		return instance;
	}

	public String getSystemUserLA() {
		return settings.getProperty("systemUserLA");
	}

	public String getSystemPassLA() {
		return settings.getProperty("systemPassLA");
	}

	public String getWorkstationLA() {
		return settings.getProperty("workstationLA");
	}

	public String getSystemUserGA() {
		return settings.getProperty("systemUserGA");
	}

	public String getSystemPassGA() {
		return settings.getProperty("systemPassGA");
	}

	public String getWorkstationGA() {
		return settings.getProperty("workstationGA");
	}

	public String getSystemUserSI() {
		return settings.getProperty("systemUserSI");
	}

	public String getSystemPassSI() {
		return settings.getProperty("systemPassSI");
	}

	public String getWorkstationSI() {
		return settings.getProperty("workstationSI");
	}

	public String getSystemUserID() {
		return settings.getProperty("systemUserID");
	}

	public String getSystemPassID() {
		return settings.getProperty("systemPassID");
	}

	public String getWorkstationID() {
		return settings.getProperty("workstationID");
	}
}
