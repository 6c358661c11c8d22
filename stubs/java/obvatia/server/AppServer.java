// Stand-in for the ABSSolute application server, which cannot be had here: it answers from stubs/resources/absolute-server.properties.
package obvatia.server;

import obvatia.bl.session.UserSession;
import obvatia.dto.DTOMobileDeviceInfo;
import obvatia.dto.ga.GAResponseDTO;
import obvatia.dto.ga.request.GAScanRequestDTO;
import obvatia.dto.id.ItemDispenseSyncronizeRequestDTO;
import obvatia.dto.id.ItemDispenseWebUserDTO;
import obvatia.dto.ra.DeliveryPointImageDTO;
import obvatia.dto.ra.DeliveryPointImagesSynchronizeRequest;
import obvatia.dto.ra.DeliveryPointImagesSynchronizeResponse;
import obvatia.dto.ra.LoadMCUAsExtraUnitResponse;
import obvatia.dto.ra.LoadMatCarryUnitAsExtraUnitRequest;
import obvatia.dto.ra.MobileDeviceDataDTO;
import obvatia.dto.ra.RouteDownloadedDTO;
import obvatia.dto.ra.TransactionDTO;
import obvatia.dto.si.SIClientItemDTO;
import obvatia.dto.si.SIWebUserDTO;
import obvatia.exceptions.InactiveSysUserException;
import obvatia.exceptions.InvalidSysUserException;
import obvatia.exceptions.InvalidWorkstationException;
import obvatia.exceptions.WebServicesException;
import obvatia.proxy.AppServerNotFoundException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;

public class AppServer {

	public static final String NOT_FOUND = "1004";
	public static final String ALREADY_LOADED = "1005";

	private static AppServer instance;

	private final Properties data = new Properties();
	private final Map<String, UserSession> sessions = new HashMap<>();
	private final Map<Long, List<String>> scans = new HashMap<>();
	private final Set<String> exportedRoutes = new HashSet<>();
	private final Map<String, List<TransactionDTO>> transactions = new HashMap<>();
	private final Map<String, Map<String, byte[]>> deliveryPointImages = new HashMap<>();
	private final Map<String, List<String>> extraUnits = new HashMap<>();

	public static synchronized AppServer getInstance() throws AppServerNotFoundException {
		if (instance == null) {
			try (InputStream in = AppServer.class.getResourceAsStream("/absolute-server.properties")) {
				if (in == null) {
					throw new AppServerNotFoundException("No ABSSolute server data");
				}
				AppServer server = new AppServer();
				server.data.load(in);
				instance = server;
			} catch (IOException e) {
				throw new AppServerNotFoundException(e.getMessage());
			}
		}
		return instance;
	}

	private String[] entry(String kind, String name) {
		String value = data.getProperty(kind + "." + name);
		return value == null ? null : value.split(",", -1);
	}

	private List<String> list(String key) {
		String value = data.getProperty(key, "");
		return value.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(value.split(";")));
	}

	public String getServerVersion() {
		return data.getProperty("server.version");
	}

	public boolean isSnmpAgentEnabled() {
		return Boolean.parseBoolean(data.getProperty("server.snmpModule"));
	}

	public int getSelfTestStatus() {
		return Integer.parseInt(data.getProperty("server.selfTestStatus"));
	}

	private void checkWorkstation(String workstationCode) throws InvalidWorkstationException {
		if (!list("workstations").contains(workstationCode)) {
			throw new InvalidWorkstationException("Unknown workstation " + workstationCode);
		}
	}

	private String[] user(String kind, String name, String password) throws InvalidSysUserException, InactiveSysUserException {
		String[] user = entry(kind, name);
		if (user == null || !user[1].equals(password)) {
			throw new InvalidSysUserException("Invalid " + kind + " " + name);
		}
		if (!Boolean.parseBoolean(user[2])) {
			throw new InactiveSysUserException("Inactive " + kind + " " + name);
		}
		return user;
	}

	public void checkSystemUser(String systemUser, String password, String workstationCode) throws InvalidSysUserException, InactiveSysUserException, InvalidWorkstationException {
		user("sysuser", systemUser, password);
		checkWorkstation(workstationCode);
	}

	public synchronized UserSession initOrReuseUserSession(String systemUser, String password, String workstationCode) throws Exception {
		checkSystemUser(systemUser, password, workstationCode);
		return sessions.computeIfAbsent(systemUser, name -> new UserSession());
	}

	private String[] webUser(String webUserLoginName, String webUserPassword) throws InvalidSysUserException, InactiveSysUserException {
		return user("webuser", webUserLoginName, webUserPassword);
	}

	private String[] webUser(long webUserID) throws WebServicesException {
		for (String key : data.stringPropertyNames()) {
			if (key.startsWith("webuser.") && data.getProperty(key).startsWith(webUserID + ",")) {
				return data.getProperty(key).split(",", -1);
			}
		}
		throw new WebServicesException(NOT_FOUND);
	}

	public boolean checkCredentialsForAuthentication(String username, String password) {
		try {
			webUser(username, password);
			return true;
		} catch (InvalidSysUserException | InactiveSysUserException e) {
			return false;
		}
	}

	private GAResponseDTO customers(String[] user) {
		GAResponseDTO response = new GAResponseDTO();
		response.setWebUserID(Long.parseLong(user[0]));
		response.setCustomers(Arrays.asList(user[3].split(";")));
		return response;
	}

	public GAResponseDTO loginWebUserAndRetrieveDataGA(String appVersion, String webUserLoginName, String webUserPassword, String deviceID) throws Exception {
		return customers(webUser(webUserLoginName, webUserPassword));
	}

	public GAResponseDTO refreshCustomerDataGA(long webUserID) throws WebServicesException {
		return customers(webUser(webUserID));
	}

	private void checkCustomer(long webUserID, long customerID) throws WebServicesException {
		if (!Arrays.asList(webUser(webUserID)[3].split(";")).contains(String.valueOf(customerID))) {
			throw new WebServicesException(NOT_FOUND);
		}
	}

	private List<String> customerData(long webUserID, long customerID, String kind) throws WebServicesException {
		checkCustomer(webUserID, customerID);
		return list("customer." + customerID + "." + kind);
	}

	public GAResponseDTO downloadCustomerProductDataGA(String appVersion, long webUserID, long customerID) throws WebServicesException {
		GAResponseDTO response = new GAResponseDTO();
		response.setProducts(customerData(webUserID, customerID, "products"));
		return response;
	}

	public GAResponseDTO downloadUIDataGA(String appVersion, long webUserID, long customerID) throws WebServicesException {
		GAResponseDTO response = new GAResponseDTO();
		response.setUiTexts(customerData(webUserID, customerID, "ui"));
		return response;
	}

	public GAResponseDTO downloadLockerDataGA(String appVersion, long webUserID, long customerID) throws WebServicesException {
		GAResponseDTO response = new GAResponseDTO();
		response.setLockers(customerData(webUserID, customerID, "lockers"));
		return response;
	}

	public synchronized GAResponseDTO uploadScanTransactionsGA(GAScanRequestDTO request, String workstationCode) throws Exception {
		checkWorkstation(workstationCode);
		checkCustomer(request.getWebUserID(), request.getCustomerID());
		List<String> customerScans = scans.computeIfAbsent(request.getCustomerID(), id -> new ArrayList<>());
		customerScans.addAll(request.getScannedCodes());
		GAResponseDTO response = new GAResponseDTO();
		response.setScans(new ArrayList<>(customerScans));
		return response;
	}

	public ItemDispenseWebUserDTO synchronizeDataItemDispense(ItemDispenseSyncronizeRequestDTO request) throws InvalidSysUserException, InactiveSysUserException {
		String[] user = webUser(request.getWebUserLoginName(), request.getPassword());
		ItemDispenseWebUserDTO response = new ItemDispenseWebUserDTO();
		response.setWebUserID(Long.parseLong(user[0]));
		response.setItems(list("items." + request.getWebUserLoginName()));
		return response;
	}

	public SIWebUserDTO loginWebUserSI(String appVersion, String webUserLoginName, String webUserPassword, String deviceID) throws InvalidSysUserException, InactiveSysUserException {
		SIWebUserDTO response = new SIWebUserDTO();
		response.setWebUserID(Long.parseLong(webUser(webUserLoginName, webUserPassword)[0]));
		return response;
	}

	public SIClientItemDTO retrieveClientItemSI(String idCode, long webUserID, String versionNumber, String deviceUID) throws WebServicesException {
		webUser(webUserID);
		String[] tag = entry("tag", idCode);
		if (tag == null) {
			throw new WebServicesException(NOT_FOUND);
		}
		SIClientItemDTO response = new SIClientItemDTO();
		response.setClient(tag[0]);
		response.setItem(tag[1]);
		return response;
	}

	public synchronized UserSession loginMobileUser(DTOMobileDeviceInfo mobileDeviceInfo) throws InvalidSysUserException {
		String[] user = entry("mobileuser", mobileDeviceInfo.getMobileUser());
		if (user == null || !user[0].equals(mobileDeviceInfo.getPassword()) || !user[1].equals(mobileDeviceInfo.getPlantCode())) {
			throw new InvalidSysUserException("Invalid mobile user " + mobileDeviceInfo.getMobileUser());
		}
		UserSession session = new UserSession();
		sessions.put(session.getSessionUUID(), session);
		return session;
	}

	public synchronized void logoutMobileUser(String sessionUUID) {
		sessions.remove(sessionUUID);
	}

	private String route(String plantCode, String routeCode) throws WebServicesException {
		if (!list("plant." + plantCode + ".routes").contains(routeCode)) {
			throw new WebServicesException(NOT_FOUND);
		}
		return plantCode + "/" + routeCode;
	}

	public synchronized MobileDeviceDataDTO downloadAllData(String appVersion, String operationName, String mobileUser, String plantCode, String mobileDeviceCode) {
		List<String> routes = list("plant." + plantCode + ".routes");
		routes.removeIf(routeCode -> exportedRoutes.contains(plantCode + "/" + routeCode));
		MobileDeviceDataDTO response = new MobileDeviceDataDTO();
		response.setRoutes(routes);
		return response;
	}

	public synchronized String markRoutesAsExportedToPDA(String appVersion, String operationName, String mobileUser, String plantCode, String mobileDeviceCode, List<RouteDownloadedDTO> routesList) throws WebServicesException {
		List<String> routes = new ArrayList<>();
		for (RouteDownloadedDTO route : routesList) {
			routes.add(route(plantCode, route.getRouteCode()));
		}
		exportedRoutes.addAll(routes);
		return "OK";
	}

	public synchronized String uploadRouteData(String appVersion, String operationName, String mobileUser, String plantCode, String mobileDeviceCode, List<TransactionDTO> transList) throws WebServicesException {
		for (TransactionDTO transaction : transList) {
			route(plantCode, transaction.getRouteCode());
		}
		for (TransactionDTO transaction : transList) {
			transactions.computeIfAbsent(plantCode + "/" + transaction.getRouteCode(), key -> new ArrayList<>()).add(transaction);
		}
		return "OK";
	}

	public synchronized DeliveryPointImagesSynchronizeResponse synchronizeDeliveryPointImages(DeliveryPointImagesSynchronizeRequest request) {
		Map<String, byte[]> images = deliveryPointImages.computeIfAbsent(request.getPlantCode(), plantCode -> new TreeMap<>());
		for (DeliveryPointImageDTO image : request.getImages()) {
			images.put(image.getDeliveryPointCode(), image.getImage());
		}
		DeliveryPointImagesSynchronizeResponse response = new DeliveryPointImagesSynchronizeResponse();
		response.setDeliveryPoints(new ArrayList<>(images.keySet()));
		return response;
	}

	public synchronized LoadMCUAsExtraUnitResponse loadMatCarryUnitAsExtraUnit(LoadMatCarryUnitAsExtraUnitRequest request) throws WebServicesException {
		List<String> units = extraUnits.computeIfAbsent(route(request.getPlantCode(), request.getRouteCode()), key -> new ArrayList<>());
		if (units.contains(request.getMatCarryUnitCode())) {
			throw new WebServicesException(ALREADY_LOADED);
		}
		units.add(request.getMatCarryUnitCode());
		LoadMCUAsExtraUnitResponse response = new LoadMCUAsExtraUnitResponse();
		response.setExtraUnits(new ArrayList<>(units));
		return response;
	}
}
