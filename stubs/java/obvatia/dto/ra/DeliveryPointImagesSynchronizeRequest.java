// Stand-in for the ABSSolute client library, which cannot be had here.
package obvatia.dto.ra;

import java.util.List;

public class DeliveryPointImagesSynchronizeRequest extends MobileUserRequest {

	private List<DeliveryPointImageDTO> images;

	public List<DeliveryPointImageDTO> getImages() {
		return images;
	}

	public void setImages(List<DeliveryPointImageDTO> images) {
		this.images = images;
	}
}
