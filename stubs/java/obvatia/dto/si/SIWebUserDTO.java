// Stand-in for the ABSSolute client library, which cannot be had here.
package obvatia.dto.si;

public class SIWebUserDTO {

	private long webUserID;

	public long getWebUserID() {
		return webUserID;
	}

	public void setWebUserID(long webUserID) {
		this.webUserID = webUserID;
	}
}
