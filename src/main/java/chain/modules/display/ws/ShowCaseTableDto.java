/*
 * Bundles a ShowCaseFilter with the ShowCaseRow results it produced; both private fields become
 * XML elements through the package's field-based JAXB access.
 */
package chain.modules.display.ws;

import chain.modules.display.domain.ShowCaseRow;
import chain.modules.display.filter.ShowCaseFilter;

import java.util.List;

public class ShowCaseTableDto {

   private ShowCaseFilter filter;
   private List<ShowCaseRow> rows;


   public ShowCaseTableDto() {
   }


   public ShowCaseTableDto(ShowCaseFilter filter, List<ShowCaseRow> rows) {
      this.filter = filter;
      this.rows = rows;
   }
}
