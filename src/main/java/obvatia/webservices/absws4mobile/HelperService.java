/*
 * Exposes helper operations for the mobile web services: locating the application server, checking
 * logins, and turning exceptions into string error codes for callers. testConnection runs
 * searchAbsServer first and then opens or reuses the LA and GA web-user sessions, using
 * credentials from AppServerProperties. The static logger is the one shared with ABSWS4Mobile.
 */
package obvatia.webservices.absws4mobile;

import obvatia.bl.webservices.AppServerProperties;
import obvatia.exceptions.ChangePasswordException;
import obvatia.exceptions.InactiveSysUserException;
import obvatia.exceptions.InvalidSysUserException;
import obvatia.exceptions.InvalidWorkstationException;
import obvatia.exceptions.SysUserAlreadyLoggedInException;
import obvatia.exceptions.SysUserLockedOutException;
import obvatia.exceptions.WebServicesException;
import obvatia.proxy.AppServerNotFoundException;
import obvatia.proxy.GAProxy;
import obvatia.proxy.IRemoteBridge;
import obvatia.proxy.LAProxy;
import obvatia.proxy.SITagProxy;

import java.rmi.RemoteException;

import javax.naming.NamingException;

import org.apache.logging.log4j.Logger;

public class HelperService {

	protected static Logger logger = ABSWS4Mobile.logger;
	
	protected IRemoteBridge remoteBridgeAppServer;

	/**
	 * Starts from the fallback "-999". The NamingException check stands apart from the if-else
	 * chain below, so a NamingException that matches none of that chain's types keeps "1000" and
	 * is logged twice. Within the chain, the first matching type wins; for example, a
	 * RemoteException yields "ERR_LOGIN_010".
	 */
	protected static String parseException(Exception ex) {
		String errorCode = "-999";

		if (ex instanceof NamingException) {
			logger.error("Cannot find ABSSolute server. Check web.xml configuration or ABSSolute server to be up and running. ", ex);
			errorCode = "1000";
		}

		if (ex instanceof InvalidWorkstationException) {
			errorCode = "1001";
		} else if (ex instanceof InactiveSysUserException) {
			errorCode = "1003";
		} else if (ex instanceof InvalidSysUserException) {
			errorCode = "ERR_LOGIN_006";		
		} else if (ex instanceof SysUserAlreadyLoggedInException)	{
			errorCode = "ERR_LOGIN_007";		
		} else if (ex instanceof SysUserLockedOutException) {
			errorCode = "ERR_LOGIN_008";
		} else if (ex instanceof ChangePasswordException) {
			errorCode = "ERR_LOGIN_009";
		} else if (ex instanceof RemoteException) {
			errorCode = "ERR_LOGIN_010";		
		}

		logger.error("Exception occurred. " + errorCode, ex);
		return errorCode;
	}

	/**
	 * Maps AppServerNotFoundException to "1000" and any other failure to "999".
	 */
	public void searchAbsServer() throws WebServicesException{
		try	{
			LAProxy.getInstance().connectToAppServer(false);

		} catch (AppServerNotFoundException e) {
			throw new WebServicesException("1000");
		} catch (Exception ex) {
			throw new WebServicesException("999");
		}
		
	}

	public void tryToLoginToAppServer(String systemUser, String password, String workstationCode) throws Exception{
		
		SITagProxy webProxy = SITagProxy.getInstance();

		// A null argument, or no SITagProxy instance, fails with "1000" before any server call.
		// Exceptions raised by the check itself reach the caller unchanged.
		if (systemUser == null || password == null || workstationCode == null || webProxy == null) {
			throw new WebServicesException("1000");
		}
		
		webProxy.checkIfCanLoginToAppServer(systemUser, password, workstationCode);

	}

	public String testConnection() {
		logger.debug("Called WebMethod testConnection with no arguments");
		//search server
		try {
			this.searchAbsServer();
		} catch (WebServicesException webServEx) {
			logger.error("Exception thrown ", webServEx);
			// Returns the code carried by the exception, either "1000" or "999" from
			// searchAbsServer.
			return webServEx.getErrorCode();
		} catch (Exception e) {
			return parseException(e);
		}

		//check each webuser is configured
		try{
			LAProxy laProxy = LAProxy.getInstance();
			GAProxy gaProxy = GAProxy.getInstance();

			laProxy.initOrReuseUserSessionForWebUser(AppServerProperties.getInstance().getSystemUserLA(), AppServerProperties.getInstance().getSystemPassLA(), AppServerProperties.getInstance().getWorkstationLA() );
			gaProxy.initOrReuseUserSessionForWebUser(AppServerProperties.getInstance().getSystemUserGA(), AppServerProperties.getInstance().getSystemPassGA(), AppServerProperties.getInstance().getWorkstationGA() );

		} catch (Exception e) {
			// A failed session setup is only logged, so the method still returns "OK" when the
			// server was found.
			logger.error("Invalid login while test connection", e);
		}

		return "OK";
	}

	public boolean checkUsernameAndPasswordForAuthentication(String username, String password){
		boolean authenticated = false;
		try {
			LAProxy laProxy = LAProxy.getInstance();
			authenticated = laProxy.getWebservicesMgr(null).checkCredentialsForAuthentication(username, password);
		} catch (Exception e) {
			authenticated = false;
		}

		return authenticated;
	}

}
