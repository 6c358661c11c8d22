/*
 * Publishes a JAX-WS SOAP service that serves several mobile apps through one endpoint: the
 * Garment Assist, Item Dispense, SI tag and Route Assist operations, plus a shared connection and
 * credential check. Every operation builds a new facade or helper object and passes its arguments
 * on unchanged, so this class holds no per-request state and keeps no state between calls.
 * Checking, data access and building the response all happen in the facades. The only shared
 * member is the static logger.
 */
package obvatia.webservices.absws4mobile;

import obvatia.dto.ga.GAResponseDTO;
import obvatia.dto.ga.request.GAScanRequestDTO;
import obvatia.dto.id.ItemDispenseSyncronizeRequestDTO;
import obvatia.dto.id.ItemDispenseWebUserDTO;
import obvatia.dto.ra.DeliveryPointImagesSynchronizeRequest;
import obvatia.dto.ra.DeliveryPointImagesSynchronizeResponse;
import obvatia.dto.ra.LoadMCUAsExtraUnitResponse;
import obvatia.dto.ra.LoadMatCarryUnitAsExtraUnitRequest;
import obvatia.dto.ra.MobileDeviceDataDTO;
import obvatia.dto.ra.RouteDownloadedDTO;
import obvatia.dto.ra.TransactionDTO;
import obvatia.dto.si.SIClientItemDTO;
import obvatia.dto.si.SIWebUserDTO;

import java.util.List;

import javax.jws.WebParam;
import javax.jws.WebService;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@WebService(serviceName = "ABSWS4Mobile")
public class ABSWS4Mobile {

	/**
	 * Created once per class and shared by all instances. Log4j's no-argument lookup names the
	 * logger after this class.
	 */
	static Logger logger = LogManager.getLogger(); //NOPMD

	/**
	 * Takes no arguments, so a client can use it to confirm the endpoint is reachable before
	 * sending credentials.
	 */
	public String testConnection() {
		return new HelperService().testConnection();
	}

	/**
	 * The facade's boolean is returned directly, so the client gets only true or false and no
	 * reason for a refusal.
	 */
	public boolean checkUsernameAndPasswordForAuthentication(@WebParam(name = "username") String username, @WebParam(name = "password") String password) {
		return new HelperService().checkUsernameAndPasswordForAuthentication(username, password);
	}

	/**
	 * The app version and device ID go to the facade along with the credentials.
	 */
	public GAResponseDTO loginWebUserAndRetrieveDataGA(@WebParam(name = "appVersion") String appVersion, @WebParam(name = "webUserLoginName") String webUserLoginName, @WebParam(name = "webUserPassword") String webUserPassword, @WebParam(name = "deviceID") String deviceID) {
		return new GarmentAssistFacade().loginWebUserAndRetrieveDataGA(appVersion, webUserLoginName, webUserPassword, deviceID);
	}

	/**
	 * After login, the Garment Assist calls name the user by numeric webUserID and do not send the
	 * password again.
	 */
	public GAResponseDTO refreshCustomersDataGA(@WebParam(name = "appVersion") String appVersion, @WebParam(name = "webUserID") long webUserID) {
		return new GarmentAssistFacade().refreshCustomersDataGA(appVersion, webUserID);
	}

	public GAResponseDTO customerRetrieveProductsDataGA(@WebParam(name = "appVersion") String appVersion, @WebParam(name = "webUserID") long webUserID, @WebParam(name = "customerID") long customerID) {
		return new GarmentAssistFacade().customerRetrieveProductsDataGA(appVersion, webUserID, customerID);
	}

	public GAResponseDTO customerRetrieveUIDataGA(@WebParam(name = "appVersion") String appVersion, @WebParam(name = "webUserID") long webUserID, @WebParam(name = "customerID") long customerID) {
		return new GarmentAssistFacade().customerRetrieveUIDataGA(appVersion, webUserID, customerID);
	}

	/**
	 * The scans arrive as one request object, with the app version sent alongside it.
	 */
	public GAResponseDTO uploadScansGA(@WebParam(name = "appVersion") String appVersion, @WebParam(name = "request") GAScanRequestDTO request) {
		return new GarmentAssistFacade().uploadScansGA(appVersion, request);
	}

	public GAResponseDTO customerRetrieveLockerDataGA(@WebParam(name = "appVersion") String appVersion, @WebParam(name = "webUserID") long webUserID, @WebParam(name = "customerID") long customerID) {
		return new GarmentAssistFacade().customerRetrieveLockerDataGA(appVersion, webUserID, customerID);
	}

	/**
	 * Operation names come from method names, so each app's connection test needs its own name to
	 * stay a separate operation from testConnection.
	 */
	public String testConnectionItemDispApp() {
		return new ItemDispenseFacade().testConnection();
	}

	/**
	 * A single request object carries the whole item dispense sync, and the reply is a web-user
	 * DTO.
	 */
	public ItemDispenseWebUserDTO synchronizeData(@WebParam(name = "itemDispenseDownloadDTO") ItemDispenseSyncronizeRequestDTO itemDispenseDownloadDTO) {
		return new ItemDispenseFacade().synchronizeData(itemDispenseDownloadDTO);
	}

	public String testConnectionSITagApp() {
		return new SiTagFacade().testConnectionSITagApp();
	}

	/**
	 * Looks up a client item by idCode for the given user, app version and device.
	 */
	public SIClientItemDTO retrieveClientItemSI(@WebParam(name = "idCode") String idCode, @WebParam(name = "webUserID") long webUserID, @WebParam(name = "versionNumber") String versionNumber, @WebParam(name = "deviceUID") String deviceUID) {
		return new SiTagFacade().retrieveClientItemSI(idCode, webUserID, versionNumber, deviceUID);
	}

	public SIWebUserDTO loginWebUserSI(@WebParam(name = "appVersion") String appVersion, @WebParam(name = "webUserLoginName") String webUserLoginName, @WebParam(name = "webUserPassword") String webUserPassword, @WebParam(name = "deviceID") String deviceID) {
		return new SiTagFacade().loginWebUserSI(appVersion, webUserLoginName, webUserPassword, deviceID);
	}

	/**
	 * Each Route Assist call sends the user, password, plant code and device code again, rather
	 * than a user ID from an earlier login.
	 */
	public MobileDeviceDataDTO downloadAllData(@WebParam(name = "appVersion") String appVersion, @WebParam(name = "mobileUser") String mobileUser, @WebParam(name = "password") String password, @WebParam(name = "plantCode") String plantCode, @WebParam(name = "mobileDeviceCode") String mobileDeviceCode) {
		return new RouteAssistFacade().downloadAllData(appVersion, mobileUser, password, plantCode, mobileDeviceCode);
	}

	/**
	 * Transactions are uploaded as a list, and the facade's String result is returned as it is.
	 */
	public String uploadRouteData(@WebParam(name = "appVersion") String appVersion, @WebParam(name = "mobileUser") String mobileUser, @WebParam(name = "password") String password, @WebParam(name = "plantCode") String plantCode, @WebParam(name = "mobileDeviceCode") String mobileDeviceCode, @WebParam(name = "transList") List<TransactionDTO> transList) {
		return new RouteAssistFacade().uploadRouteData(appVersion, mobileUser, password, plantCode, mobileDeviceCode, transList);
	}

	/**
	 * The client sends back the list of routes it downloaded so the facade can mark them as
	 * exported to the device.
	 */
	public String markRoutesAsExportedToPDA(@WebParam(name = "appVersion") String appVersion, @WebParam(name = "mobileUser") String mobileUser, @WebParam(name = "password") String password, @WebParam(name = "plantCode") String plantCode, @WebParam(name = "mobileDeviceCode") String mobileDeviceCode, @WebParam(name = "routesList") List<RouteDownloadedDTO> routesList) {
		return new RouteAssistFacade().markRoutesAsExportedToPDA(appVersion, mobileUser, password, plantCode, mobileDeviceCode, routesList);
	}

	/**
	 * Uses a single request object and a typed response instead of separate parameters.
	 */
	public DeliveryPointImagesSynchronizeResponse synchronizeDeliveryPointImages(@WebParam(name = "deliveryPointImagesSynchronizeRequest") DeliveryPointImagesSynchronizeRequest deliveryPointImagesSynchronizeRequest) {
		return new RouteAssistFacade().synchronizeDeliveryPointImages(deliveryPointImagesSynchronizeRequest);
	}

	/**
	 * Also uses a single request and response wrapper, passed straight to the Route Assist facade.
	 */
	public LoadMCUAsExtraUnitResponse loadMatCarryUnitAsExtraUnit(@WebParam(name = "loadMatCarryUnitAsExtraUnitRequest") LoadMatCarryUnitAsExtraUnitRequest loadMatCarryUnitAsExtraUnitRequest) {
		return new RouteAssistFacade().loadMatCarryUnitAsExtraUnit(loadMatCarryUnitAsExtraUnitRequest);
	}

}
