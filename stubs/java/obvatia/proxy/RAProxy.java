// Stand-in for the ABSSolute client library, which cannot be had here.
package obvatia.proxy;

public class RAProxy extends WebProxyAppServer {

	public static RAProxy getInstance() throws AppServerNotFoundException {
		return connect(new RAProxy());
	}
}
