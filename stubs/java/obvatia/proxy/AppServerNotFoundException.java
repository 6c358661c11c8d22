// Stand-in for the ABSSolute client library, which cannot be had here.
package obvatia.proxy;

public class AppServerNotFoundException extends Exception {

	public AppServerNotFoundException(String message) {
		super(message);
	}
}
