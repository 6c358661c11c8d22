// Stand-in for the ABSSolute client library, which cannot be had here.
package obvatia.bl.session;

import java.util.UUID;

public class UserSession {

	private final String sessionUUID = UUID.randomUUID().toString();

	public String getSessionUUID() {
		return sessionUUID;
	}
}
