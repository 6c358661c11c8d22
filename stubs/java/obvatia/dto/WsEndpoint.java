// Stand-in for the ABSSolute client library, which cannot be had here.
package obvatia.dto;

public enum WsEndpoint {
	NONE, ROUTE_ASSISTANT_DOWNLOAD
}
