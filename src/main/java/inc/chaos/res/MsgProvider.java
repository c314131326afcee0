/*
 * Declares an interface with no methods, so implementers need not provide anything.
 */
package inc.chaos.res;

public interface MsgProvider {
}
