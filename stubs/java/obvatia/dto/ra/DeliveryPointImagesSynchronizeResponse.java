// Stand-in for the ABSSolute client library, which cannot be had here.
package obvatia.dto.ra;

import obvatia.dto.ResponseDTO;

import java.util.List;

public class DeliveryPointImagesSynchronizeResponse extends ResponseDTO {

	private List<String> deliveryPoints;

	public List<String> getDeliveryPoints() {
		return deliveryPoints;
	}

	public void setDeliveryPoints(List<String> deliveryPoints) {
		this.deliveryPoints = deliveryPoints;
	}
}
