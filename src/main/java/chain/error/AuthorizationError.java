/*
 * Checked ChainError whose message joins module, request and text, as in display.editFund: denied.
 */
package chain.error;

public class AuthorizationError extends ChainError {

   public AuthorizationError(String module, String request, String message) {
      super(module + "." + request + ": " + message);
   }
}
