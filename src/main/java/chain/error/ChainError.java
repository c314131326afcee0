/*
 * Base checked exception for chain services, built from a message only.
 */
package chain.error;

public class ChainError extends Exception {

   public ChainError(String message) {
      super(message);
   }
}
