// Stand-in for the ABSSolute client library, which cannot be had here.
package obvatia.proxy;

import obvatia.bl.session.UserSession;
import obvatia.dto.DTOMobileDeviceInfo;
import obvatia.server.AppServer;
import obvatia.util.ExceptionHandler;

public class WebProxyAppServer extends ProxyAppServer {

	AppServer server;

	protected static <T extends WebProxyAppServer> T connect(T proxy) throws AppServerNotFoundException {
		proxy.server = AppServer.getInstance();
		return proxy;
	}

	public void connectToAppServer(boolean reconnect) {
		ExceptionHandler.getErrorLog().debug("{} connected to ABSSolute server {}", getClass().getSimpleName(), server.getServerVersion());
	}

	public UserSession initOrReuseUserSessionForWebUser(String systemUser, String password, String workstationCode) throws Exception {
		return server.initOrReuseUserSession(systemUser, password, workstationCode);
	}

	public void checkIfCanLoginToAppServer(String systemUser, String password, String workstationCode) throws Exception {
		server.checkSystemUser(systemUser, password, workstationCode);
	}

	public UserSession loginMobileUser(DTOMobileDeviceInfo mobileDeviceInfo) throws Exception {
		return server.loginMobileUser(mobileDeviceInfo);
	}

	public void logoutMobileUser(String sessionUUID) {
		server.logoutMobileUser(sessionUUID);
	}

	public AppServer getWebservicesMgr(UserSession session) {
		return server;
	}

	public AppServer getAppServerMgr() {
		return server;
	}

	public AppServer getServerVersionCheckMgr() {
		return server;
	}

	public int getServerSelfTestStatus() {
		return server.getSelfTestStatus();
	}
}
