// Stand-in for the ABSSolute client library, which cannot be had here.
package obvatia.dto.ra;

import obvatia.dto.ResponseDTO;

import java.util.List;

public class LoadMCUAsExtraUnitResponse extends ResponseDTO {

	private List<String> extraUnits;

	public List<String> getExtraUnits() {
		return extraUnits;
	}

	public void setExtraUnits(List<String> extraUnits) {
		this.extraUnits = extraUnits;
	}
}
