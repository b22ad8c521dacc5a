/*
 * Wraps java.util.logging so that each message is prefixed with the acting user's id and client
 * id, keeping one wrapper per logger name. Callers get instances through getLogger. Each level
 * method builds the prefixed text, then hands it to the underlying logger at the matching level.
 */
package ge.msda.commons.apiutils.beans;

import ge.msda.clients.errorservice.ErrorService;
import ge.msda.commons.rest.request.ActionPerformer;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public class MsdaLogger {

  private Logger hiddenLogger;

  /**
   * Shared by all callers and filled lazily by getLogger, so a given name keeps returning the same
   * wrapper.
   */
  private static Map<String, MsdaLogger> loggers = new HashMap<>();

  public static MsdaLogger getLogger(String name) {
    if (loggers.containsKey(name)) {
      return loggers.get(name);
    }
    MsdaLogger myLogger = new MsdaLogger(name);
    loggers.put(name, myLogger);
    return myLogger;
  }

  private MsdaLogger(String name) {
    hiddenLogger = Logger.getLogger(name);
  }

  /**
   * Throws a NO_ACTION_PERFORMER error on a null performer, even for levels the logger would
   * discard, because the text is built before any level check; the session token is never written
   * out.
   */
  private String convertMessage(ActionPerformer actionPerformer, String msg) {
    if (actionPerformer == null) {
      throw ErrorService.initializeErrorResponse("NO_ACTION_PERFORMER");
    }
    return "AP >> userId: " + actionPerformer.getUserId() + " clientId: " + actionPerformer.getClientId()
        + " sessionToken: [hidden] >> " + msg;
  }

  public void severe(ActionPerformer actionPerformer, String msg) {
    hiddenLogger.severe(convertMessage(actionPerformer, msg));
  }

  public void warning(ActionPerformer actionPerformer, String msg) {
    hiddenLogger.warning(convertMessage(actionPerformer, msg));
  }

  public void info(ActionPerformer actionPerformer, String msg) {
    hiddenLogger.info(convertMessage(actionPerformer, msg));
  }

  public void config(ActionPerformer actionPerformer, String msg) {
    hiddenLogger.config(convertMessage(actionPerformer, msg));
  }

  public void fine(ActionPerformer actionPerformer, String msg) {
    hiddenLogger.fine(convertMessage(actionPerformer, msg));
  }

  public void finer(ActionPerformer actionPerformer, String msg) {
    hiddenLogger.finer(convertMessage(actionPerformer, msg));
  }

  public void finest(ActionPerformer actionPerformer, String msg) {
    hiddenLogger.finest(convertMessage(actionPerformer, msg));
  }
}
