/*
 * Exposes three web-method entry points for the SI tag service. A connection check locates the ABS
 * server and then logs in with the configured SI system credentials. The other two calls go
 * straight to the SITagProxy web-services manager. No exception leaves these methods: each one
 * becomes an error code, either returned as the string or set on a fresh DTO.
 */
package obvatia.webservices.absws4mobile;

import obvatia.bl.webservices.AppServerProperties;
import obvatia.dto.si.SIClientItemDTO;
import obvatia.dto.si.SIWebUserDTO;
import obvatia.exceptions.WebServicesException;
import obvatia.proxy.SITagProxy;

public class SiTagFacade {

	public final static String SITAG = "SITAG";

	/**
	 * Returns "1" only when both the server search and the system-user login succeed. Otherwise it
	 * returns the result of the first step that fails, so login is never attempted when the server
	 * search throws.
	 */
	public String testConnectionSITagApp() {

		if (ABSWS4Mobile.logger.isDebugEnabled()) {
			ABSWS4Mobile.logger
					.debug("Called WebMethod testConnectionSITagApp with no arguments");
		}

		HelperService helpService = new HelperService();
		try {
			helpService.searchAbsServer();
		} catch (WebServicesException webServEx) {
			return webServEx.getErrorCode();

		} catch (Exception e) {
			return HelperService.parseException(e);
		}

		try {
			String systemUser = AppServerProperties.getInstance()
					.getSystemUserSI();
			String password = AppServerProperties.getInstance()
					.getSystemPassSI();
			String wkst = AppServerProperties.getInstance().getWorkstationSI();
			helpService.tryToLoginToAppServer(systemUser, password, wkst);
		} catch (Exception e) {
			ABSWS4Mobile.logger
					.error("Invalid login. Please check system user, password and workstation in configuration.",
							e);
			return HelperService.parseException(e);
		}

		return "1";

	}

	public SIClientItemDTO retrieveClientItemSI(String idCode,
			long webUserID, String versionNumber, String deviceUID) {
		if (ABSWS4Mobile.logger.isDebugEnabled()) {
			ABSWS4Mobile.logger
					.debug("Called WebMethod retrieveClientItemSI with arguments: idCode: "
							+ idCode
							+ " webUserID: "
							+ webUserID
							+ " versionNumber: " + versionNumber + " deviceUID: " + deviceUID);
		}

		SIClientItemDTO result = null;

		try {
			// no login and logout required
			result = SITagProxy.getInstance()
					.getWebservicesMgr(null)
					.retrieveClientItemSI(idCode,webUserID, versionNumber, deviceUID);

		} catch (Exception e) {
			result = this.returnErrorObject(e);

		}
		// Written after both the success and the error path, so it does not confirm success.
		ABSWS4Mobile.logger.debug("SITAG:returned result ok");
		return result;

	}

	/**
	 * A WebServicesException keeps its own error code, and any other exception maps to "-999".
	 * Either way the exception is logged first and the DTO carries nothing else.
	 */
	private SIClientItemDTO returnErrorObject(Exception e) {
		ABSWS4Mobile.logger.error("SITAG:", e);
		SIClientItemDTO result = new SIClientItemDTO();
		if (e instanceof WebServicesException) {
			result.setErrorCode(((WebServicesException) e).getErrorCode());
		} else {
			result.setErrorCode("-999");
		}
		return result;

	}

	public SIWebUserDTO loginWebUserSI(String appVersion,
			String webUserLoginName, String webUserPassword, String deviceID) {
		if (ABSWS4Mobile.logger.isDebugEnabled()) {
			ABSWS4Mobile.logger
					.debug("Called WebMethod loginWebUserSI with arguments: appVersion: "
							+ appVersion
							+ " webUserLoginName: "
							+ webUserLoginName
							+ " webUserPassword: ***");
		}
		SIWebUserDTO result = null;
		try {
			// no login and logout required
			result = SITagProxy.getInstance()
					.getWebservicesMgr(null)
					.loginWebUserSI(appVersion, webUserLoginName, webUserPassword,deviceID);
		} catch (Exception e) {
			// The client-item error mapping is used only to derive the code. The exception is
			// logged once and its code is copied onto a new user DTO.
			result = new SIWebUserDTO();
			result.setErrorCode(this.returnErrorObject(e).getErrorCode());

		}
		ABSWS4Mobile.logger.debug("SITAG:returned result ok");
		return result;

	}

}
