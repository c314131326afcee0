/*
 * Declares a chain security interface that has no methods.
 */
package chain.security.atomic;

public interface ChainSecurity {
}
