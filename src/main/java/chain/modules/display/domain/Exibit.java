/*
 * An exibit row plus the show cases that hold it, which loadExibit fills.
 */
package chain.modules.display.domain;

import java.util.List;

public class Exibit extends ExibitRow {

   private List<ShowCaseRow> showCases;


   public void setShowCases(List<ShowCaseRow> showCases) {
      this.showCases = showCases;
   }
}
