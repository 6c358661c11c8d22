// Stand-in for the ABSSolute client library, which cannot be had here.
package obvatia.dto.id;

import obvatia.dto.ResponseDTO;

import java.util.List;

public class ItemDispenseWebUserDTO extends ResponseDTO {

	private long webUserID;
	private List<String> items;

	public long getWebUserID() {
		return webUserID;
	}

	public void setWebUserID(long webUserID) {
		this.webUserID = webUserID;
	}

	public List<String> getItems() {
		return items;
	}

	public void setItems(List<String> items) {
		this.items = items;
	}
}
