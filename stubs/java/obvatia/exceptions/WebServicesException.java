// Stand-in for the ABSSolute client library, which cannot be had here.
package obvatia.exceptions;

public class WebServicesException extends Exception {

	private final String errorCode;

	public WebServicesException(String errorCode) {
		super("Error code " + errorCode);
		this.errorCode = errorCode;
	}

	public String getErrorCode() {
		return errorCode;
	}
}
