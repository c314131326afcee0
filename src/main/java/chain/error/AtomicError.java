/*
 * Checked ChainError that carries only a message.
 */
package chain.error;

public class AtomicError extends ChainError {

   public AtomicError(String message) {
      super(message);
   }
}
