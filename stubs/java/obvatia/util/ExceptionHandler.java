// Stand-in for the ABSSolute client library, which cannot be had here.
package obvatia.util;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class ExceptionHandler {

	private static final Logger ERROR_LOG = LogManager.getLogger("ABSSolute");

	public static Logger getErrorLog() {
		return ERROR_LOG;
	}
}
