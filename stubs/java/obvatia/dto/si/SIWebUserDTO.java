// Stand-in for the ABSSolute client library, which cannot be had here.
package obvatia.dto.si;

import obvatia.dto.ResponseDTO;

public class SIWebUserDTO extends ResponseDTO {

	private long webUserID;

	public long getWebUserID() {
		return webUserID;
	}

	public void setWebUserID(long webUserID) {
		this.webUserID = webUserID;
	}
}
