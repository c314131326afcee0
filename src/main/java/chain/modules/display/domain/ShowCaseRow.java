/*
 * Show case row with the exibition's name added.
 */
package chain.modules.display.domain;

public class ShowCaseRow extends ShowCaseBase {

   private String exibitionName;
}
