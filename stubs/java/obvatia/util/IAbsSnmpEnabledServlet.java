// Stand-in for the ABSSolute client library, which cannot be had here.
package obvatia.util;

public interface IAbsSnmpEnabledServlet {

	int getState();

	String getWebServerName();

	int getSelfTestStatus();

	AbsSnmpAgentType getType();
}
