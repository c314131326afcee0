/*
 * A show case row plus its shown exibits. loadShowCase fills the list, and editShowCase(ShowCase)
 * rewrites the links from it.
 */
package chain.modules.display.domain;

import java.util.List;

public class ShowCase extends ShowCaseRow {

   private List<ShownExibitRow> exibits;


   public List<ShownExibitRow> getExibits() {
      return exibits;
   }


   public void setExibits(List<ShownExibitRow> exibits) {
      this.exibits = exibits;
   }
}
