/*
 * Servlet that, on startup, reads naming-service settings from servlet-context attributes, writes
 * the list of available application servers to a health-check log under the server's logs folder,
 * schedules an SNMP agent timer, and then checks module versions through the proxy from LAProxy. A
 * failure in that first stage only sets state to 2 and is logged, while failing to reach the proxy
 * or a version mismatch aborts startup with ServletException. The SNMP timer is stopped when the
 * server reports no SNMP agent and again on destroy; getSelfTestStatus reports the server
 * self-test and maps each failure to 2.
 */
package obvatia.webservices.absws4mobile;

import obvatia.api.ManifestApiDummy;
import obvatia.bl.Version;
import obvatia.bl.VersionEnum;
import obvatia.exceptions.ServerArchipelException;
import obvatia.proxy.AppServerNotFoundException;
import obvatia.proxy.LAProxy;
import obvatia.proxy.ProxyAppServer;
import obvatia.proxy.WebProxyAppServer;
import obvatia.rmi.log.ClientSocketLogger;
import obvatia.util.ABSSnmpUtils;
import obvatia.util.ABSSystemUtils;
import obvatia.util.AbsSnmpAgentType;
import obvatia.util.ExceptionHandler;
import obvatia.util.IAbsSnmpEnabledServlet;
import obvatia.util.ServerConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ABSWS4MobileProxyAppServerServlet extends HttpServlet implements IAbsSnmpEnabledServlet {
	
	static Logger logger = LogManager.getLogger(); //NOPMD
	
	/**
	 * Non-null only between scheduling in init and stopTimers, which uses null to tell that it has
	 * already run.
	 */
	private transient Timer snmpAgentTimer;
	/**
	 * Read through getState: 3 while init runs, 0 once the first stage finishes, 2 if it throws.
	 */
	private int state;
	private String webServerName;

	@Override
	public void init() throws ServletException {
		try	{
			//init servlet
			state = 3;

			//read the naming service settings
	        String nsServer = (String)getServletContext().getAttribute("nsHost");
	        String port = (String)getServletContext().getAttribute("nsPort");
          // Stays -1 when the attribute is null or empty; a non-numeric value throws
          // NumberFormatException, which the outer catch turns into state 2.
          int nsPort = -1;
          if (port != null && !"".equals(port)) {
              nsPort = Integer.parseInt(port);
          }
              
	        boolean useRMIRegistry = Boolean.parseBoolean((String)getServletContext().getAttribute("useRMIRegistry"));

	        // Only a positive port is passed on, so both -1 and "0" become null here.
	        final ArrayList<ServerConfiguration> availableServers = ABSSystemUtils.parseAvailableServers(
				nsServer, (nsPort > 0 ? String.valueOf(nsPort) : null));
		        
			String path = getServletContext().getRealPath("");
			// Cuts the deployment path at the first webapps or applications folder, e.g.
			// /opt/srv/webapps/ws gives /opt/srv and the log
			// /opt/srv/logs/ABSHealthCheckWS4MobileApps.log; a match at index 0 counts as none,
			// and with no match the whole path is kept.
			int idx = path.indexOf(File.separator + "webapps");
			if (idx <= 0) {
				idx = path.indexOf(File.separator + "applications");
			}
			if (idx <= 0) {
				idx = path.length();
			}
			path = path.substring(0, idx);
			String fileName = path + File.separator + "logs" + File.separator
					+ "ABSHealthCheckWS4MobileApps.log";

	        webServerName = getServletName() + " at " + getServletContext().getRealPath("");
			
			snmpAgentTimer = ABSSnmpUtils.createAndScheduleSNMPTimer(AbsSnmpAgentType.ABSWS4MOBILE, new Object[] {this, getServletContext().getRealPath("")});
	        
	        ProxyAppServer.logApplicationServers(fileName, availableServers, useRMIRegistry, null, false);
	        
	        //servlet initialized
			state = 0;			
		}
		catch (Exception exception)	{
			//servlet not initialized
			state = 2;
			logger.info("Error on init ABSWS4MobileProxyAppServerServlet Server", exception);
		}
        
        WebProxyAppServer proxyAppSrv = null;
		// Unlike the block above, failing to get the proxy stops deployment.
		try	{
			proxyAppSrv = LAProxy.getInstance();
		}
		catch (Exception e)	{
			throw new ServletException("Cannot connect to server", e);
		}
        
        // Check if we have SNMP module on Server side
		boolean snmpEnabled = false;
		// Any error while asking the server counts as SNMP disabled.
		try	{
			snmpEnabled = proxyAppSrv.getAppServerMgr().isSnmpAgentEnabled();
		} catch(Exception snmpEx) {
			snmpEnabled = false;
		}

    	if (!snmpEnabled) {
    		log("SNMP: SNMP module not available! SNMP Agent stopped!");
    		
    		stopTimers();
    	}

        try {
          new ManifestApiDummy(); //NOPMD
          boolean noRevision = Boolean.parseBoolean(getInitParameter("NOREVISION")); //noRevision -> will not check revisions
          boolean debugMode = Boolean.parseBoolean(getInitParameter("DEBUGMODE")); //debugMode -> will check nothing
          // With DEBUGMODE true both the version fill and the check are skipped; NOREVISION only
          // reaches checkVersion.
          if (!debugMode) {
            Version.getInstance().fillVersionForWebModule(
                proxyAppSrv.getServerVersionCheckMgr(),
                ExceptionHandler.getErrorLog(),
                getServletContext().getRealPath(""),
                VersionEnum.ABSWS4MOBILE);
            Version.getInstance().checkVersion(6, noRevision);
          }
        } catch (ServerArchipelException ex) {
          // Only the original message and the cause are carried into the ServletException.
          throw new ServletException("Invalid versions. " + ex.getOriginalMessage(),
              ex.getCause());
        }
      }	  

	  @Override
	  public void destroy() {
	    // The finally makes super.destroy run even if stopping the timer or the socket logger
	    // throws.
	    try {
	      stopTimers();
	      ClientSocketLogger.getInstance().stopLogging();
	    } finally {
	      super.destroy();
	    }
	  }

	  /**
	   * A second call does nothing because the timer field is nulled, so init and destroy can both
	   * call it.
	   */
	  private void stopTimers() {		
		if (snmpAgentTimer != null) {
			ABSSnmpUtils.stopSNMPAgent(AbsSnmpAgentType.ABSWS4MOBILE);
			snmpAgentTimer.cancel();
			snmpAgentTimer = null;
		}		
	  }	   

	/**
	 * The login and logout hooks do nothing in this servlet.
	 */
	public void logOutFromAppServer() {}
	public void logInToAppServer() throws Exception {}
	public int getState() { return state; }
	public String getWebServerName()  { return webServerName; }


	public int getSelfTestStatus()
	{
		WebProxyAppServer proxyAppSrv = null;
		try
		{
			proxyAppSrv = LAProxy.getInstance();
		}
		catch (AppServerNotFoundException e)
		{
			return 2;
		}

		int status;
		try
		{
			status = proxyAppSrv.getServerSelfTestStatus();
			// A -1 from the server is reported as 2, like a missing proxy or any exception; other
			// values pass through unchanged.
			if (status == -1)
			{
				status = 2;
			}
		}
		catch (Exception ex)
		{
			status = 2;
		}
		return status;
	}

	@Override
	public AbsSnmpAgentType getType() {
		return AbsSnmpAgentType.ABSWS4MOBILE;
	}
}
