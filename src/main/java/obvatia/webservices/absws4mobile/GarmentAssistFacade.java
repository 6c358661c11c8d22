/*
 * Web-method facade for the garment-assist mobile app: each public method logs its call at debug
 * level, forwards to the web-services manager from GAProxy.getInstance().getWebservicesMgr(null)
 * and returns that GAResponseDTO. No exception leaves these methods; each is turned by
 * returnGarmentDTOError into a new GAResponseDTO carrying only an error code.
 */
package obvatia.webservices.absws4mobile;

import obvatia.bl.webservices.AppServerProperties;
import obvatia.dto.ga.GAResponseDTO;
import obvatia.dto.ga.request.GAScanRequestDTO;
import obvatia.exceptions.InactiveSysUserException;
import obvatia.exceptions.InvalidSysUserException;
import obvatia.exceptions.InvalidWebServiceWorkstationException;
import obvatia.exceptions.WebServicesException;
import obvatia.proxy.GAProxy;

public class GarmentAssistFacade {

	public GAResponseDTO loginWebUserAndRetrieveDataGA(String appVersion, String webUserLoginName, String webUserPassword, String deviceID) {

		// The debug line records only appVersion and the login name; password and deviceID are not
		// logged.
		ABSWS4Mobile.logger.debug("Called WebMethod loginWebUserAndRetrieveDataGA with arguments: appVersion: {} webUserLoginName: {}", appVersion, webUserLoginName);
		
		GAResponseDTO result = null;

		try	{

			result = GAProxy.getInstance().getWebservicesMgr(null).loginWebUserAndRetrieveDataGA(appVersion, webUserLoginName, webUserPassword, deviceID);

		} catch (InvalidSysUserException ise) {
			// Catches are tried in order, so the first matching type picks the code: invalid user
			// 1002, inactive user 1003, invalid workstation 1001, any other WebServicesException
			// 1000, and anything else GENERICERROR.
			result = returnGarmentDTOError("1002");
		} catch (InactiveSysUserException ise){
			result = returnGarmentDTOError("1003");
		} catch (InvalidWebServiceWorkstationException e)	{
			result = returnGarmentDTOError("1001");
		} catch (WebServicesException e)	{
			result = returnGarmentDTOError("1000");
		} catch (Exception e) {
			result = returnGarmentDTOError("GENERICERROR");
		}

		return result;

	}

	public GAResponseDTO refreshCustomersDataGA(String appVersion, long webUserID) {
		ABSWS4Mobile.logger.debug("Called WebMethod refreshCustomersDataGA with arguments: appVersion: {} webUserID: {}", appVersion, webUserID);
		GAResponseDTO result = null;

		try	{

			// appVersion is only logged; the manager call takes just webUserID.
			result = GAProxy.getInstance().getWebservicesMgr(null).refreshCustomerDataGA(webUserID);

		} catch (Exception e) {
			// Every failure here, whatever its type, gives GENERICERROR.
			result = returnGarmentDTOError("GENERICERROR");
		}

		return result;
	}

	public GAResponseDTO customerRetrieveProductsDataGA(String appVersion, long webUserID, long customerID) {
		ABSWS4Mobile.logger.debug("Called WebMethod customerRetrieveProductsDataGA with arguments: appVersion: {} webUserID: {} customerID: {}", appVersion, webUserID, customerID);
		GAResponseDTO result = null;

		try	{

			result = GAProxy.getInstance().getWebservicesMgr(null).downloadCustomerProductDataGA(appVersion, webUserID, customerID);

		} catch (Exception e) {
			result = returnGarmentDTOError("GENERICERROR");
		}

		return result;
	}

	public GAResponseDTO customerRetrieveUIDataGA(String appVersion, long webUserID, long customerID) {
		ABSWS4Mobile.logger.debug("Called WebMethod customerRetrieveUIDataGA with arguments: appVersion: {} webUserID: {} customerID: {}", appVersion, webUserID, customerID);
		GAResponseDTO result = null;

		try	{

			result = GAProxy.getInstance().getWebservicesMgr(null).downloadUIDataGA(appVersion, webUserID, customerID);

		} catch (Exception e) {
			result = returnGarmentDTOError("GENERICERROR");
		}

		return result;
	}

	public GAResponseDTO uploadScansGA(String appVersion, GAScanRequestDTO request){
		ABSWS4Mobile.logger.debug("Called WebMethod Scans with arguments");
		GAResponseDTO result = null;

		try	{

			// appVersion is not passed on, and the workstation comes from the server's
			// AppServerProperties, not from the caller.
			result = GAProxy.getInstance().getWebservicesMgr(null).uploadScanTransactionsGA(request, AppServerProperties.getInstance().getWorkstationGA());

		} catch (Exception e) {
			result = returnGarmentDTOError("GENERICERROR");
		}

		return result;

	}

	private GAResponseDTO returnGarmentDTOError(String errorCode) {

		// Nothing but the error code is set on this fresh response.
		GAResponseDTO result = new GAResponseDTO();
		result.setErrorCode(errorCode);
		return result;

	}

	public GAResponseDTO customerRetrieveLockerDataGA(String appVersion, long webUserID, long customerID) {
		ABSWS4Mobile.logger.debug("Called WebMethod customerRetrieveLockerDataGA with arguments: appVersion: {} webUserID: {} customerID: {}", appVersion, webUserID, customerID);
		GAResponseDTO result = null;

		try	{

			result = GAProxy.getInstance().getWebservicesMgr(null).downloadLockerDataGA(appVersion, webUserID, customerID);

		} catch (Exception e) {
			// As in the other download methods, any exception maps to GENERICERROR.
			result = returnGarmentDTOError("GENERICERROR");
		}

		return result;
	}

}
