/*
 * Handles route-assist mobile web calls by logging in to an application server as the mobile user,
 * forwarding the request through RAProxy's webservices manager under that session, and logging out
 * again. Every public method follows the same order: tryEstablishSession (server search, then
 * login), the proxied call, then cleanUpSession in a finally block. Failures never escape as
 * exceptions: a WebServicesException yields its own error code, and any other exception yields the
 * text from HelperService.parseException. That code is either returned as the whole String result
 * or set on the method's response DTO.
 */
package obvatia.webservices.absws4mobile;

import obvatia.bl.session.UserSession;
import obvatia.dto.DTOMobileDeviceInfo;
import obvatia.dto.WsEndpoint;
import obvatia.dto.ra.DeliveryPointImagesSynchronizeRequest;
import obvatia.dto.ra.DeliveryPointImagesSynchronizeResponse;
import obvatia.dto.ra.LoadMCUAsExtraUnitResponse;
import obvatia.dto.ra.LoadMatCarryUnitAsExtraUnitRequest;
import obvatia.dto.ra.MobileDeviceDataDTO;
import obvatia.dto.ra.RouteDownloadedDTO;
import obvatia.dto.ra.TransactionDTO;
import obvatia.exceptions.WebServicesException;
import obvatia.proxy.MobileAppCode;
import obvatia.proxy.RAProxy;

import java.util.List;

public class RouteAssistFacade {

	/**
	 * Prefix used as the log message when an exception other than WebServicesException is caught.
	 */
	public final static String EXCEPTIONSTRING = "Exception thrown ";

	/**
	 * Unlike the other methods, this one logs in with the ROUTE_ASSISTANT_DOWNLOAD endpoint
	 * instead of WsEndpoint.NONE. On failure it returns a new DTO that carries only an error code.
	 */
	public MobileDeviceDataDTO downloadAllData(String appVersion,
			String mobileUser, String password, String plantCode,
			String mobileDeviceCode) {

		// The guard skips building the message when debug is off, and the password is always
		// logged as asterisks.
		if (ABSWS4Mobile.logger.isDebugEnabled()) {
			ABSWS4Mobile.logger
					.debug("Called WebMethod downloadAllData with arguments: appVersion: "
							+ appVersion
							+ " mobileUser: "
							+ mobileUser
							+ " password: ***"
							+ " plantCode: "
							+ plantCode
							+ " mobileDeviceCode: " + mobileDeviceCode);
		}
		String operationName = "downloadAllData";
		UserSession session = null;
		MobileDeviceDataDTO importData = null;
		try {

			// login to appServer
			session = this.tryEstablishSession(appVersion, mobileUser, password, plantCode, mobileDeviceCode, WsEndpoint.ROUTE_ASSISTANT_DOWNLOAD);

			ABSWS4Mobile.logger
					.debug("Call appServer method downloadAllData with arguments: operationName: "
							+ operationName
							+ " mobileUser: "
							+ mobileUser
							+ " plantCode: "
							+ plantCode
							+ " mobileDeviceCode: " + mobileDeviceCode);

			// The session ties the manager call to the user who just logged in, and operationName
			// is passed on with the device arguments.
			importData = RAProxy.getInstance()
					.getWebservicesMgr(session)
					.downloadAllData(appVersion, operationName, mobileUser,
							plantCode, mobileDeviceCode);

		} catch (WebServicesException webServEx) {
			ABSWS4Mobile.logger.error(webServEx.getErrorCode(), webServEx);
			// importData may still be null here, so a new DTO is created just to carry the error
			// code.
			importData = new MobileDeviceDataDTO();
			importData.setErrorCode(webServEx.getErrorCode());
			return importData;

		} catch (Exception e) {
			ABSWS4Mobile.logger.error(EXCEPTIONSTRING, e);
			importData = this.returnMobileDTOException(e);
			return importData;
		} finally {
			// The finally block runs even after the return statements in the catch blocks, so
			// logout happens on every path. If login failed, session is still null and no logout
			// is attempted.
			this.cleanUpSession(session);

		}

		return importData;

	}

	/**
	 * Returns the server's result string on success, or an error code string on failure. Callers
	 * cannot tell the two apart by type.
	 */
	public String uploadRouteData(String appVersion, String mobileUser,
			String password, String plantCode, String mobileDeviceCode,
			List<TransactionDTO> transList) {

		if (ABSWS4Mobile.logger.isDebugEnabled()) {
			ABSWS4Mobile.logger
					.debug("Called WebMethod uploadRouteDataResponse with arguments: appVersion: "
							+ appVersion
							+ " mobileUser: "
							+ mobileUser
							+ " password: ***"
							+ " plantCode: "
							+ plantCode
							+ " mobileDeviceCode: " + mobileDeviceCode);
		}
		String operationName = "uploadRouteData";
		UserSession session = null;
		String importData = "";
		try {
			// login to appServer
			session = this.tryEstablishSession(appVersion, mobileUser, password, plantCode, mobileDeviceCode);

			ABSWS4Mobile.logger
					.debug("Call appServer method uploadRouteData with arguments: operationName: "
							+ operationName
							+ " mobileUser: "
							+ mobileUser
							+ " plantCode: "
							+ plantCode
							+ " mobileDeviceCode: " + mobileDeviceCode);

			importData = RAProxy.getInstance()
					.getWebservicesMgr(session)
					.uploadRouteData(appVersion, operationName,
							mobileUser, plantCode, mobileDeviceCode, transList);

		} catch (WebServicesException webServEx) {
			ABSWS4Mobile.logger.error(webServEx.getErrorCode(), webServEx);

			// The error code becomes the entire return value, for example "1000" when login
			// produced no session.
			return webServEx.getErrorCode();

		} catch (Exception e) {
			ABSWS4Mobile.logger.error(EXCEPTIONSTRING, e);
			// Turns any other failure into a String so this method still returns normally.
			return HelperService.parseException(e);
		} finally {
			this.cleanUpSession(session);

		}

		return importData;

	}

	/**
	 * Follows the same flow as uploadRouteData, but forwards the list of downloaded routes instead
	 * of transactions.
	 */
	public String markRoutesAsExportedToPDA(String appVersion,
			String mobileUser, String password, String plantCode,
			String mobileDeviceCode, List<RouteDownloadedDTO> routesList) {

		if (ABSWS4Mobile.logger.isDebugEnabled()) {
			ABSWS4Mobile.logger
					.debug("Called WebMethod markRoutesAsExportedToPDA with arguments: appVersion: "
							+ appVersion
							+ " mobileUser: "
							+ mobileUser
							+ " password: ***"
							+ " plantCode: "
							+ plantCode
							+ " mobileDeviceCode: " + mobileDeviceCode);

		}

		String operationName = "markRoutesAsExportedToPDA";
		UserSession session = null;
		String response = "";
		try {

			// login to appServer
			session = this.tryEstablishSession(appVersion, mobileUser, password, plantCode, mobileDeviceCode);


			ABSWS4Mobile.logger
					.debug("Call appServer method markRoutesAsExported with arguments: operationName: "
							+ operationName
							+ " mobileUser: "
							+ mobileUser
							+ " plantCode: "
							+ plantCode
							+ " mobileDeviceCode: " + mobileDeviceCode);

			response = RAProxy.getInstance()
					.getWebservicesMgr(session)
					.markRoutesAsExportedToPDA(appVersion, operationName,
							mobileUser, plantCode, mobileDeviceCode, routesList);

		} catch (WebServicesException webServEx) {
			ABSWS4Mobile.logger.error(webServEx.getErrorCode(), webServEx);
			return webServEx.getErrorCode();

		} catch (Exception e) {
			ABSWS4Mobile.logger.error(EXCEPTIONSTRING, e);
			return HelperService.parseException(e);
		} finally {
			this.cleanUpSession(session);

		}

		return response;

	}

	/**
	 * Logout failures are swallowed here, so they cannot replace the value already being returned
	 * or hide an earlier exception.
	 */
	private void cleanUpSession(UserSession session) {

		if (session != null) {
			try {
				// logout
				RAProxy.getInstance().logoutMobileUser(session.getSessionUUID());
			} catch (Exception ex) {
				// The parsed text is discarded, and the exception goes no further.
				HelperService.parseException(ex);
			}
		}

	}

	/**
	 * Builds the failure form of the download response: an empty DTO whose error code is the
	 * parsed exception text.
	 */
	private MobileDeviceDataDTO returnMobileDTOException(Exception ex) {
		MobileDeviceDataDTO importData = new MobileDeviceDataDTO();

		importData.setErrorCode(HelperService.parseException(ex));

		return importData;
	}
	
	/**
	 * Overload used by every caller except downloadAllData, and it always passes WsEndpoint.NONE.
	 */
	private UserSession tryEstablishSession(String appVersion, String mobileUser, String password, String plantCode, String mobileDeviceCode) throws Exception {
		return tryEstablishSession(appVersion, mobileUser, password, plantCode, mobileDeviceCode, WsEndpoint.NONE);
	}

	private UserSession tryEstablishSession(String appVersion,String mobileUser, String password, String plantCode, String mobileDeviceCode, WsEndpoint wsEndpoint) throws Exception {
		

		// check if can assign appServerManagers
		HelperService helpService = new HelperService();
		// This runs before any login attempt, and an exception thrown here goes to the caller's
		// catch blocks, leaving session null.
		helpService.searchAbsServer();
		// login to appServer
		DTOMobileDeviceInfo mobileDeviceInfo = new DTOMobileDeviceInfo(MobileAppCode.RA.getCode(), appVersion, mobileUser, password, plantCode, mobileDeviceCode, null, -1L);
		mobileDeviceInfo.setWsEndpoint(wsEndpoint);
		UserSession session = RAProxy.getInstance().loginMobileUser(mobileDeviceInfo);
		
		// A null login result is turned into error code "1000". Trace: the WebServicesException
		// reaches the caller's first catch, so uploadRouteData returns "1000" and the DTO methods
		// set "1000" as their error code.
		if (session == null) {
			throw new WebServicesException("1000");
		}

		
		
		return session;

	}

	/**
	 * Credentials are read from the request object, and the whole request is then forwarded to the
	 * manager. A null request throws inside the try, so it falls into the generic catch with
	 * session still null.
	 */
	public DeliveryPointImagesSynchronizeResponse synchronizeDeliveryPointImages(DeliveryPointImagesSynchronizeRequest deliveryPointImagesSynchronizeRequest) {

		String operationName = "synchronizeDeliveryPointImages";
		UserSession session = null;
		// The response is created in advance so the catch blocks always have an object to put the
		// error code on.
		DeliveryPointImagesSynchronizeResponse response = new DeliveryPointImagesSynchronizeResponse();
		try {
			session = this.tryEstablishSession(deliveryPointImagesSynchronizeRequest.getAppVersion(), deliveryPointImagesSynchronizeRequest.getMobileUser(), deliveryPointImagesSynchronizeRequest.getPassword(),
					deliveryPointImagesSynchronizeRequest.getPlantCode(),
					deliveryPointImagesSynchronizeRequest.getMobileDeviceCode());

			// Unlike the first three methods, this debug log is not guarded by isDebugEnabled, and
			// the password is left out.
			ABSWS4Mobile.logger
					.debug("Call appServer method synchronizeDeliveryPointImages with arguments: operationName: "
							+ operationName
							+ " mobileUser: "
							+ deliveryPointImagesSynchronizeRequest.getMobileUser()
							+ " plantCode: "
							+ deliveryPointImagesSynchronizeRequest.getPlantCode()
							+ " mobileDeviceCode: " 
							+ deliveryPointImagesSynchronizeRequest.getMobileDeviceCode());

			response = RAProxy
					.getInstance()
					.getWebservicesMgr(session)
					.synchronizeDeliveryPointImages(deliveryPointImagesSynchronizeRequest);
		} catch (WebServicesException webServEx) {
			ABSWS4Mobile.logger.error(webServEx.getErrorCode(), webServEx);
			// The assignment at the proxied call only happens on success, so on failure this sets
			// the code on the empty pre-built response.
			response.setErrorCode(webServEx.getErrorCode());
			return response;
		} catch (Exception e) {
			ABSWS4Mobile.logger.error(EXCEPTIONSTRING, e);
			response.setErrorCode(HelperService.parseException(e));
			return response;
		} finally {
			this.cleanUpSession(session);
		}

		return response;

	}
	
	/**
	 * Here operationName appears only in the debug message and is not passed to the manager.
	 */
	public LoadMCUAsExtraUnitResponse loadMatCarryUnitAsExtraUnit(LoadMatCarryUnitAsExtraUnitRequest loadMatCarryUnitAsExtraUnitRequest) {

		String operationName = "loadMCUAsExtraUnitResponse";
		UserSession session = null;
		LoadMCUAsExtraUnitResponse response = new LoadMCUAsExtraUnitResponse();
		try {
			session = this.tryEstablishSession(loadMatCarryUnitAsExtraUnitRequest.getAppVersion(), loadMatCarryUnitAsExtraUnitRequest.getMobileUser(), loadMatCarryUnitAsExtraUnitRequest.getPassword(),
											   loadMatCarryUnitAsExtraUnitRequest.getPlantCode(), loadMatCarryUnitAsExtraUnitRequest.getMobileDeviceCode());

			ABSWS4Mobile.logger
					.debug("Call appServer method loadMatCarryUnitAsExtraUnit with arguments: operationName: "
							+ operationName
							+ " mobileUser: "
							+ loadMatCarryUnitAsExtraUnitRequest.getMobileUser()
							+ "  plantCode: "
							+ loadMatCarryUnitAsExtraUnitRequest.getPlantCode()
							+ " mobileDeviceCode: " 
							+ loadMatCarryUnitAsExtraUnitRequest.getMobileDeviceCode());

			// The manager's response replaces the pre-built one only when the call returns
			// normally.
			response = RAProxy
					.getInstance()
					.getWebservicesMgr(session)
					.loadMatCarryUnitAsExtraUnit(loadMatCarryUnitAsExtraUnitRequest);
		} catch (WebServicesException webServEx) {
			ABSWS4Mobile.logger.error(webServEx.getErrorCode(), webServEx);
			// The error code is set on the empty pre-built response, so no partial result is
			// returned.
			response.setErrorCode(webServEx.getErrorCode());
			return response;
		} catch (Exception e) {
			ABSWS4Mobile.logger.error(EXCEPTIONSTRING, e);
			response.setErrorCode(HelperService.parseException(e));
			return response;
		} finally {
			this.cleanUpSession(session);
		}

		// Reached only on success, after logout in the finally block has already run.
		return response;

	}

}
