// Stand-in for the ABSSolute client library, which cannot be had here.
package obvatia.proxy;

public class GAProxy extends WebProxyAppServer {

	public static GAProxy getInstance() throws AppServerNotFoundException {
		return connect(new GAProxy());
	}
}
