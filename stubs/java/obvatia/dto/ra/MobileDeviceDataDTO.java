// Stand-in for the ABSSolute client library, which cannot be had here.
package obvatia.dto.ra;

import obvatia.dto.ResponseDTO;

import java.util.List;

public class MobileDeviceDataDTO extends ResponseDTO {

	private List<String> routes;

	public List<String> getRoutes() {
		return routes;
	}

	public void setRoutes(List<String> routes) {
		this.routes = routes;
	}
}
