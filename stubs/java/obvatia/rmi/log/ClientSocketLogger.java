// Stand-in for the ABSSolute client library, which cannot be had here.
package obvatia.rmi.log;

import obvatia.util.ExceptionHandler;

public final class ClientSocketLogger {

	private static final ClientSocketLogger INSTANCE = new ClientSocketLogger();

	private ClientSocketLogger() {
	}

	public static ClientSocketLogger getInstance() {
		return INSTANCE;
	}

	public void stopLogging() {
		ExceptionHandler.getErrorLog().info("Client socket logging stopped");
	}
}
