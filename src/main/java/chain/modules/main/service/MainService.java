/*
 * Declares a main service interface that has no methods.
 */
package chain.modules.main.service;

public interface MainService {
}
