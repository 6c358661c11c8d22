// Stand-in for the ABSSolute client library, which cannot be had here.
package obvatia.proxy;

public enum MobileAppCode {
	RA("RA");

	private final String code;

	MobileAppCode(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
