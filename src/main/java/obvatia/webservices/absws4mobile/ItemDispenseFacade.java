/*
 * Web-method facade for the item-dispense mobile app. testConnection checks in two steps that the
 * application server can be found and that the configured system user, password and workstation
 * can log in, answering "1" or an error code string; synchronizeData forwards a sync request to
 * the ItemDispenseProxy manager and turns any exception into an ItemDispenseWebUserDTO holding
 * just an error code.
 */
package obvatia.webservices.absws4mobile;

import obvatia.bl.webservices.AppServerProperties;
import obvatia.dto.id.ItemDispenseSyncronizeRequestDTO;
import obvatia.dto.id.ItemDispenseWebUserDTO;
import obvatia.exceptions.InactiveSysUserException;
import obvatia.exceptions.WebServicesException;
import obvatia.proxy.ItemDispenseProxy;

public class ItemDispenseFacade {

	/**
	 * Prefix for this facade's error log lines.
	 */
	public static final String IDA = "IDA";

	public String testConnection() {
		ABSWS4Mobile.logger.debug("Called WebMethod testConnectionItemDispApp with no arguments");
		HelperService helpService = new HelperService();

		//check the server can be found
		try{

			helpService.searchAbsServer();

		} catch (WebServicesException webServEx) {
			// A failed lookup returns its own error code, or the text from
			// HelperService.parseException for other exceptions, without attempting the login.
			return webServEx.getErrorCode();
		} catch (Exception e) {
			return HelperService.parseException(e);
		}

		try {
			// Credentials come from server configuration, not from the caller.
			String systemUser = AppServerProperties.getInstance().getSystemUserID();
			String password = AppServerProperties.getInstance().getSystemPassID();
			String wkst = AppServerProperties.getInstance().getWorkstationID();

			helpService.tryToLoginToAppServer(systemUser, password, wkst);

			return "1"; //test connection OK

		} catch (Exception e) {
			ABSWS4Mobile.logger.error("Invalid login. Please check system user, password and workstation in configuration.", e);
			return HelperService.parseException(e);
		}
	}

	public ItemDispenseWebUserDTO synchronizeData(ItemDispenseSyncronizeRequestDTO itemDispenseDownloadDTO) {
		// The request must be non-null: it is read here, outside the try, so a null throws instead
		// of producing an error object.
		ABSWS4Mobile.logger.debug("Called WebMethod synchronizeData for Item Dispense App with arguments: appVersion: {} webUserLoginName: {}", itemDispenseDownloadDTO.getAppVersion(), itemDispenseDownloadDTO.getWebUserLoginName());

		ItemDispenseWebUserDTO result = null;

		try	{

			result = ItemDispenseProxy.getInstance().getWebservicesMgr(null).synchronizeDataItemDispense(itemDispenseDownloadDTO);

		} catch (InactiveSysUserException ise) {	
			return returnErrorObject(ise);
		} catch (Exception e)	{
			return returnErrorObject(e);
		}
		ABSWS4Mobile.logger.debug("IDA:returned result ok");
		return result;
	}

	private ItemDispenseWebUserDTO returnErrorObject(Exception e) {
		ItemDispenseWebUserDTO result = null;
		// Logs the exception, then picks the code: a WebServicesException keeps its own code, an
		// InactiveSysUserException gets 1003, and anything else GENERICERROR.
		ABSWS4Mobile.logger.error(IDA + ":", e);
		result = new ItemDispenseWebUserDTO();
		if (e instanceof WebServicesException)	{
			result.setErrorCode(((WebServicesException)e).getErrorCode());
		}else if(e instanceof InactiveSysUserException){
			result.setErrorCode("1003");
		}else{
			result.setErrorCode("GENERICERROR");
		} 
		return result;
	}

}
