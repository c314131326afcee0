/*
 * Gives service code the name of the user making the current call.
 */
package chain.mod;

public interface ChainServiceContext {

   String getUserName();
}
