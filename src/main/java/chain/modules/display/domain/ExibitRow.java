/*
 * Exibit as read from exibit_row, with the fund's name added.
 */
package chain.modules.display.domain;

public class ExibitRow extends ExibitBase {

   private String fundName;
}
