// Stand-in for the ABSSolute client library, which cannot be had here.
package obvatia.dto;

public class ResponseDTO {

	private String errorCode;

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
}
