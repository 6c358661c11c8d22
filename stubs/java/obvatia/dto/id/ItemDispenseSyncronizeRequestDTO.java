// Stand-in for the ABSSolute client library, which cannot be had here.
package obvatia.dto.id;

public class ItemDispenseSyncronizeRequestDTO {

	private String appVersion;
	private String webUserLoginName;
	private String password;

	public String getAppVersion() {
		return appVersion;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public String getWebUserLoginName() {
		return webUserLoginName;
	}

	public void setWebUserLoginName(String webUserLoginName) {
		this.webUserLoginName = webUserLoginName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
