// Stand-in for the ABSSolute client library, which cannot be had here.
package obvatia.util;

import java.util.Timer;
import java.util.TimerTask;

public final class ABSSnmpUtils {

	private static final long INTERVAL = 60000L;

	public static Timer createAndScheduleSNMPTimer(AbsSnmpAgentType type, Object[] args) {
		IAbsSnmpEnabledServlet servlet = (IAbsSnmpEnabledServlet) args[0];
		Timer timer = new Timer("SNMP " + type, true);
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				ExceptionHandler.getErrorLog().info("SNMP {} at {}: state {}, self test status {}", servlet.getType(), args[1], servlet.getState(), servlet.getSelfTestStatus());
			}
		}, 0L, INTERVAL);
		return timer;
	}

	public static void stopSNMPAgent(AbsSnmpAgentType type) {
		ExceptionHandler.getErrorLog().info("SNMP agent {} stopped", type);
	}
}
