// Stand-in for the ABSSolute client library, which cannot be had here.
package obvatia.exceptions;

public class ServerArchipelException extends Exception {

	public ServerArchipelException(String originalMessage, Throwable cause) {
		super(originalMessage, cause);
	}

	public String getOriginalMessage() {
		return getMessage();
	}
}
