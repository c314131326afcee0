/*
 * Declares a display web service interface that has no methods.
 */
package chain.modules.display.ws;

public interface DisplayWebService {
}
