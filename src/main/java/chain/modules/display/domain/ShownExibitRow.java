/*
 * Link row with the exibit's name added.
 */
package chain.modules.display.domain;

public class ShownExibitRow extends ShownExibitBase {

   private String exibitName;
}
