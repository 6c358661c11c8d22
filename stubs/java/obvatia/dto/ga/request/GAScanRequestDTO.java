// Stand-in for the ABSSolute client library, which cannot be had here.
package obvatia.dto.ga.request;

import java.util.List;

public class GAScanRequestDTO {

	private long webUserID;
	private long customerID;
	private List<String> scannedCodes;

	public long getWebUserID() {
		return webUserID;
	}

	public void setWebUserID(long webUserID) {
		this.webUserID = webUserID;
	}

	public long getCustomerID() {
		return customerID;
	}

	public void setCustomerID(long customerID) {
		this.customerID = customerID;
	}

	public List<String> getScannedCodes() {
		return scannedCodes;
	}

	public void setScannedCodes(List<String> scannedCodes) {
		this.scannedCodes = scannedCodes;
	}
}
