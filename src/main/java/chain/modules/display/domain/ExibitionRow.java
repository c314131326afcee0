/*
 * Exibition row whose count is set from a Number through find's Integer conversion.
 */
package chain.modules.display.domain;

public class ExibitionRow extends ExibitionBase {

   private Integer showCaseCount;
}
