package chain.modules.display.domain;

/**
 * A mark of a TIME index.
 */
public class IndexStamp extends IndexMark {
}
