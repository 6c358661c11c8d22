// Stand-in for the ABSSolute client library, which cannot be had here.
package obvatia.bl;

public enum VersionEnum {
	ABSWS4MOBILE
}
