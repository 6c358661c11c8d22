// Stand-in for the ABSSolute client library, which cannot be had here.
package obvatia.exceptions;

public class InvalidSysUserException extends Exception {

	public InvalidSysUserException(String message) {
		super(message);
	}
}
