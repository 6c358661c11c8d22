// Stand-in for the ABSSolute client library, which cannot be had here.
package obvatia.dto.si;

import obvatia.dto.ResponseDTO;

public class SIClientItemDTO extends ResponseDTO {

	private String client;
	private String item;

	public String getClient() {
		return client;
	}

	public void setClient(String client) {
		this.client = client;
	}

	public String getItem() {
		return item;
	}

	public void setItem(String item) {
		this.item = item;
	}
}
