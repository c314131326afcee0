/*
 * Index kinds, stored by name and read back with Enum.valueOf.
 */
package chain.modules.display.domain;

public enum IndexType { TIME, LIST, RELATION }
