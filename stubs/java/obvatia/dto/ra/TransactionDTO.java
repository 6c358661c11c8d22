// Stand-in for the ABSSolute client library, which cannot be had here.
package obvatia.dto.ra;

public class TransactionDTO {

	private String routeCode;
	private String deliveryPointCode;

	public String getRouteCode() {
		return routeCode;
	}

	public void setRouteCode(String routeCode) {
		this.routeCode = routeCode;
	}

	public String getDeliveryPointCode() {
		return deliveryPointCode;
	}

	public void setDeliveryPointCode(String deliveryPointCode) {
		this.deliveryPointCode = deliveryPointCode;
	}
}
