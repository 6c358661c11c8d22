// Stand-in for the ABSSolute client library, which cannot be had here.
package obvatia.dto.ra;

public class RouteDownloadedDTO {

	private String routeCode;

	public String getRouteCode() {
		return routeCode;
	}

	public void setRouteCode(String routeCode) {
		this.routeCode = routeCode;
	}
}
