package chain.modules.display.domain;

/**
 * A mark of a RELATION index.
 */
public class IndexRelation extends IndexMark {
}
