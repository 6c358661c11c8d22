/*
 * Starts the proxy servlet against a temporary web root: start writes META-INF/MANIFEST.MF there
 * with the given Implementation-Version, points a mocked servlet context's real path at that
 * folder and calls init. A 6.0.0 module must reach state 0, leave a health-check log under logs
 * naming localhost:1099 and report self-test status 0. A 5.0.0 module must make init throw a
 * ServletException whose message begins with the invalid-versions text.
 */
package obvatia.webservices.absws4mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.io.File;
import java.nio.file.Files;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ABSWS4MobileProxyAppServerServletTest {

	@Rule
	public TemporaryFolder realPath = new TemporaryFolder();

	private ABSWS4MobileProxyAppServerServlet start(String webModuleVersion) throws Exception {
		// newFolder fails if the folder already exists, so start can run only once per test. The
		// manifest format also needs a newline after the last attribute line.
		Files.write(new File(realPath.newFolder("META-INF"), "MANIFEST.MF").toPath(),
				("Manifest-Version: 1.0\nImplementation-Version: " + webModuleVersion + "\n").getBytes());
		ServletContext context = mock(ServletContext.class);
		when(context.getRealPath("")).thenReturn(realPath.getRoot().getPath());
		ServletConfig config = mock(ServletConfig.class);
		when(config.getServletContext()).thenReturn(context);
		ABSWS4MobileProxyAppServerServlet servlet = new ABSWS4MobileProxyAppServerServlet();
		servlet.init(config);
		return servlet;
	}

	@Test
	public void startLogsTheServersAndAnswersTheSelfTest() throws Exception {
		ABSWS4MobileProxyAppServerServlet servlet = start("6.0.0");
		assertEquals(0, servlet.getState());
		String healthCheck = new String(Files.readAllBytes(new File(realPath.getRoot(), "logs/ABSHealthCheckWS4MobileApps.log").toPath()));
		assertTrue(healthCheck.contains("localhost:1099"));
		assertEquals(0, servlet.getSelfTestStatus());
		servlet.destroy();
	}

	@Test
	public void startIsRefusedOnAnotherMajorVersion() throws Exception {
		try {
			start("5.0.0");
			// Reached only if init accepted a 5.0.0 module.
			fail();
		} catch (ServletException e) {
			assertTrue(e.getMessage().startsWith("Invalid versions. Web module version 5.0.0"));
		}
	}
}
