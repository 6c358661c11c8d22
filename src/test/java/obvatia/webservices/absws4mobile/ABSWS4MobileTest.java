/*
 * Calls the ABSWS4Mobile service methods directly, covering the connection checks, system-user and
 * web-user logins, garment assist, item dispense, SI tags and route assist. Most failures are read
 * from an error code on the returned DTO or from a plain string result. The helper login is the
 * exception: it throws, and HelperService.parseException turns the exception into a code. The same
 * kind of failure gives different codes in different app families, so each expected code belongs
 * to its own call.
 */
package obvatia.webservices.absws4mobile;

import obvatia.dto.ga.GAResponseDTO;
import obvatia.dto.ga.request.GAScanRequestDTO;
import obvatia.dto.id.ItemDispenseSyncronizeRequestDTO;
import obvatia.dto.ra.DeliveryPointImageDTO;
import obvatia.dto.ra.DeliveryPointImagesSynchronizeRequest;
import obvatia.dto.ra.LoadMatCarryUnitAsExtraUnitRequest;
import obvatia.dto.ra.MobileUserRequest;
import obvatia.dto.ra.RouteDownloadedDTO;
import obvatia.dto.ra.TransactionDTO;
import obvatia.dto.si.SIClientItemDTO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class ABSWS4MobileTest {

	/**
	 * JUnit 4 makes a new test object for each test method, so each test starts with a new service
	 * object.
	 */
	private final ABSWS4Mobile service = new ABSWS4Mobile();

	@Test
	public void testConnections() {
		assertEquals("OK", service.testConnection());
		assertEquals("1", service.testConnectionSITagApp());
		assertEquals("1", service.testConnectionItemDispApp());
	}

	@Test
	public void systemUserLoginErrorCodes() {
		// Three failed logins: a wrong password, the wsold account with its own password, and a
		// workstation code other than WS-SI. Each gives its own code.
		assertEquals("ERR_LOGIN_006", loginError("wssi", "wrong", "WS-SI"));
		assertEquals("1003", loginError("wsold", "old2019", "WS-SI"));
		assertEquals("1001", loginError("wssi", "si2024", "WS-NONE"));
	}

	/**
	 * Turns a login attempt into its error code, or into none when the login goes through, so each
	 * case fits in a one-line assert.
	 */
	private static String loginError(String systemUser, String password, String workstationCode) {
		try {
			new HelperService().tryToLoginToAppServer(systemUser, password, workstationCode);
			return "none";
		} catch (Exception e) {
			return HelperService.parseException(e);
		}
	}

	@Test
	public void authenticationNeedsAnActiveWebUserAndItsPassword() {
		// Only anna with her own password passes. bert is refused even with his own password, and
		// the tests below show the same account giving 1003.
		assertTrue(service.checkUsernameAndPasswordForAuthentication("anna", "anna-pw"));
		assertFalse(service.checkUsernameAndPasswordForAuthentication("anna", "bert-pw"));
		assertFalse(service.checkUsernameAndPasswordForAuthentication("bert", "bert-pw"));
	}

	@Test
	public void garmentAssist() {
		// Logging in gives web user 101 and customers 501 and 502. The later calls use those ids,
		// and refreshing by id must give the same customer list.
		GAResponseDTO login = service.loginWebUserAndRetrieveDataGA("1", "anna", "anna-pw", "D1");
		assertEquals(101, login.getWebUserID());
		assertEquals(Arrays.asList("501", "502"), login.getCustomers());
		assertEquals(login.getCustomers(), service.refreshCustomersDataGA("1", 101).getCustomers());
		assertEquals(Arrays.asList("COAT-XL"), service.customerRetrieveProductsDataGA("1", 101, 502).getProducts());
		assertEquals(Arrays.asList("Welcome to North Clinic"), service.customerRetrieveUIDataGA("1", 101, 502).getUiTexts());
		assertEquals(Arrays.asList("N-01"), service.customerRetrieveLockerDataGA("1", 101, 502).getLockers());
		GAScanRequestDTO scan = new GAScanRequestDTO();
		scan.setWebUserID(101);
		scan.setCustomerID(502);
		scan.setScannedCodes(Arrays.asList("S1"));
		// Uploads add up per customer: the first call stores S1, and the reply to the second call
		// lists S1 then S2, not just the code sent with it.
		service.uploadScansGA("1", scan);
		scan.setScannedCodes(Arrays.asList("S2"));
		assertEquals(Arrays.asList("S1", "S2"), service.uploadScansGA("1", scan).getScans());
	}

	@Test
	public void garmentAssistErrorCodes() {
		// A wrong password gives 1002 and bert gives 1003 here. Customer 503, which is not among
		// 101's customers, gives GENERICERROR instead of a numeric code.
		assertEquals("1002", service.loginWebUserAndRetrieveDataGA("1", "anna", "bert-pw", "D1").getErrorCode());
		assertEquals("1003", service.loginWebUserAndRetrieveDataGA("1", "bert", "bert-pw", "D1").getErrorCode());
		assertEquals("GENERICERROR", service.customerRetrieveProductsDataGA("1", 101, 503).getErrorCode());
	}

	@Test
	public void itemDispense() {
		ItemDispenseSyncronizeRequestDTO request = new ItemDispenseSyncronizeRequestDTO();
		request.setWebUserLoginName("anna");
		request.setPassword("anna-pw");
		assertEquals(Arrays.asList("TOWEL", "GOWN", "GLOVES"), service.synchronizeData(request).getItems());
		request.setWebUserLoginName("bert");
		request.setPassword("bert-pw");
		assertEquals("1003", service.synchronizeData(request).getErrorCode());
	}

	@Test
	public void siTag() {
		assertEquals(101, service.loginWebUserSI("1", "anna", "anna-pw", "D1").getWebUserID());
		// A wrong password gives -999 in this family, not the 1002 that the garment assist login
		// gives.
		assertEquals("-999", service.loginWebUserSI("1", "anna", "wrong", "D1").getErrorCode());
		SIClientItemDTO tag = service.retrieveClientItemSI("E2003412", 101, "1", "D1");
		assertEquals("North Clinic", tag.getClient());
		assertEquals("COAT-XL", tag.getItem());
		// An unknown tag code gives 1004 even though user 101 is still valid.
		assertEquals("1004", service.retrieveClientItemSI("E999", 101, "1", "D1").getErrorCode());
	}

	/**
	 * Sets the driver credentials that the route assist request types share. The type parameter
	 * hands back the same subtype, so the caller can go on to use its own setters.
	 */
	private static <T extends MobileUserRequest> T driver(T request) {
		request.setMobileUser("driver1");
		request.setPassword("drive-pw");
		request.setPlantCode("P01");
		return request;
	}

	private static RouteDownloadedDTO route(String routeCode) {
		RouteDownloadedDTO route = new RouteDownloadedDTO();
		route.setRouteCode(routeCode);
		return route;
	}

	@Test
	public void routesMarkedAsExportedAreNotDownloadedAgain() {
		// R102 must be listed before the marking, so its absence afterwards shows that the marking
		// removed it.
		assertTrue(service.downloadAllData("1", "driver1", "drive-pw", "P01", "PDA7").getRoutes().contains("R102"));
		assertEquals("OK", service.markRoutesAsExportedToPDA("1", "driver1", "drive-pw", "P01", "PDA7", Arrays.asList(route("R102"))));
		assertFalse(service.downloadAllData("1", "driver1", "drive-pw", "P01", "PDA7").getRoutes().contains("R102"));
	}

	@Test
	public void uploadRouteData() {
		TransactionDTO transaction = new TransactionDTO();
		transaction.setRouteCode("R101");
		assertEquals("OK", service.uploadRouteData("1", "driver1", "drive-pw", "P01", "PDA7", Arrays.asList(transaction)));
	}

	@Test
	public void synchronizeDeliveryPointImages() {
		DeliveryPointImageDTO image = new DeliveryPointImageDTO();
		image.setDeliveryPointCode("DP7");
		image.setImage(new byte[] {1});
		DeliveryPointImagesSynchronizeRequest request = driver(new DeliveryPointImagesSynchronizeRequest());
		request.setImages(Arrays.asList(image));
		assertTrue(service.synchronizeDeliveryPointImages(request).getDeliveryPoints().contains("DP7"));
	}

	@Test
	public void matCarryUnitIsLoadedAsExtraUnitOnce() {
		LoadMatCarryUnitAsExtraUnitRequest request = driver(new LoadMatCarryUnitAsExtraUnitRequest());
		request.setRouteCode("R100");
		request.setMatCarryUnitCode("MCU1");
		// The same request is sent twice: the first load returns the unit list [MCU1], and the
		// second is refused with 1005.
		assertEquals(Arrays.asList("MCU1"), service.loadMatCarryUnitAsExtraUnit(request).getExtraUnits());
		assertEquals("1005", service.loadMatCarryUnitAsExtraUnit(request).getErrorCode());
	}

	@Test
	public void routeAssistErrorCodes() {
		// A wrong password on the download gives the same code as the system user login,
		// ERR_LOGIN_006.
		assertEquals("ERR_LOGIN_006", service.downloadAllData("1", "driver1", "wrong", "P01", "PDA7").getErrorCode());
		// This call reports failure through its plain string result, 1004 for route R200, in place
		// of OK.
		assertEquals("1004", service.markRoutesAsExportedToPDA("1", "driver1", "drive-pw", "P01", "PDA7", Arrays.asList(route("R200"))));
	}
}
