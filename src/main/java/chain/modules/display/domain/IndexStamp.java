/*
 * Mark kind stored in index_mark; save finds its fields through IndexMark.
 */
package chain.modules.display.domain;

public class IndexStamp extends IndexMark {
}
