// Stand-in for the ABSSolute client library, which cannot be had here.
package obvatia.exceptions;

public class ChangePasswordException extends Exception {
}
