// Stand-in for the ABSSolute client library, which cannot be had here.
package obvatia.proxy;

public class SITagProxy extends WebProxyAppServer {

	public static SITagProxy getInstance() throws AppServerNotFoundException {
		return connect(new SITagProxy());
	}
}
