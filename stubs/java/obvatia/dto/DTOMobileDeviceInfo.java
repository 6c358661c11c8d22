// Stand-in for the ABSSolute client library, which cannot be had here.
package obvatia.dto;

public class DTOMobileDeviceInfo {

	private final String mobileUser;
	private final String password;
	private final String plantCode;
	private WsEndpoint wsEndpoint;

	public DTOMobileDeviceInfo(String appCode, String appVersion, String mobileUser, String password, String plantCode, String mobileDeviceCode, String mobileDeviceName, long mobileDeviceID) {
		this.mobileUser = mobileUser;
		this.password = password;
		this.plantCode = plantCode;
	}

	public String getMobileUser() {
		return mobileUser;
	}

	public String getPassword() {
		return password;
	}

	public String getPlantCode() {
		return plantCode;
	}

	public void setWsEndpoint(WsEndpoint wsEndpoint) {
		this.wsEndpoint = wsEndpoint;
	}
}
