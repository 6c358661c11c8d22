// Stand-in for the ABSSolute client library, which cannot be had here.
package obvatia.exceptions;

public class InactiveSysUserException extends Exception {

	public InactiveSysUserException(String message) {
		super(message);
	}
}
