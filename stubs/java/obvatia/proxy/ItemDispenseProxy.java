// Stand-in for the ABSSolute client library, which cannot be had here.
package obvatia.proxy;

public class ItemDispenseProxy extends WebProxyAppServer {

	public static ItemDispenseProxy getInstance() throws AppServerNotFoundException {
		return connect(new ItemDispenseProxy());
	}
}
