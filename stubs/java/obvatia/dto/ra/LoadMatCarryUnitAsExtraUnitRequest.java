// Stand-in for the ABSSolute client library, which cannot be had here.
package obvatia.dto.ra;

public class LoadMatCarryUnitAsExtraUnitRequest extends MobileUserRequest {

	private String routeCode;
	private String matCarryUnitCode;

	public String getRouteCode() {
		return routeCode;
	}

	public void setRouteCode(String routeCode) {
		this.routeCode = routeCode;
	}

	public String getMatCarryUnitCode() {
		return matCarryUnitCode;
	}

	public void setMatCarryUnitCode(String matCarryUnitCode) {
		this.matCarryUnitCode = matCarryUnitCode;
	}
}
