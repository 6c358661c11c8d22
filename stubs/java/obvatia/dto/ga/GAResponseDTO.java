// Stand-in for the ABSSolute client library, which cannot be had here.
package obvatia.dto.ga;

import obvatia.dto.ResponseDTO;

import java.util.List;

public class GAResponseDTO extends ResponseDTO {

	private long webUserID;
	private List<String> customers;
	private List<String> products;
	private List<String> uiTexts;
	private List<String> lockers;
	private List<String> scans;

	public long getWebUserID() {
		return webUserID;
	}

	public void setWebUserID(long webUserID) {
		this.webUserID = webUserID;
	}

	public List<String> getCustomers() {
		return customers;
	}

	public void setCustomers(List<String> customers) {
		this.customers = customers;
	}

	public List<String> getProducts() {
		return products;
	}

	public void setProducts(List<String> products) {
		this.products = products;
	}

	public List<String> getUiTexts() {
		return uiTexts;
	}

	public void setUiTexts(List<String> uiTexts) {
		this.uiTexts = uiTexts;
	}

	public List<String> getLockers() {
		return lockers;
	}

	public void setLockers(List<String> lockers) {
		this.lockers = lockers;
	}

	public List<String> getScans() {
		return scans;
	}

	public void setScans(List<String> scans) {
		this.scans = scans;
	}
}
