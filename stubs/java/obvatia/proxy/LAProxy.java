// Stand-in for the ABSSolute client library, which cannot be had here.
package obvatia.proxy;

public class LAProxy extends WebProxyAppServer {

	public static LAProxy getInstance() throws AppServerNotFoundException {
		return connect(new LAProxy());
	}
}
