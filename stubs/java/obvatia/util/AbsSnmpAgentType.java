// Stand-in for the ABSSolute client library, which cannot be had here.
package obvatia.util;

public enum AbsSnmpAgentType {
	ABSWS4MOBILE
}
