// Stand-in for the ABSSolute client library, which cannot be had here.
package obvatia.dto.ra;

public class DeliveryPointImageDTO {

	private String deliveryPointCode;
	private byte[] image;

	public String getDeliveryPointCode() {
		return deliveryPointCode;
	}

	public void setDeliveryPointCode(String deliveryPointCode) {
		this.deliveryPointCode = deliveryPointCode;
	}

	public byte[] getImage() {
		return image;
	}

	public void setImage(byte[] image) {
		this.image = image;
	}
}
