/*
 * Pairs an ExibitFilter with the ExibitRow results it selected; the package's FIELD access lets
 * JAXB bind these private fields, and the empty constructor serves unmarshalling.
 */
package chain.modules.display.ws;

import chain.modules.display.domain.ExibitRow;
import chain.modules.display.filter.ExibitFilter;

import java.util.List;

public class ExibitTableDto {

   private ExibitFilter filter;
   private List<ExibitRow> rows;


   public ExibitTableDto() {
   }


   public ExibitTableDto(ExibitFilter filter, List<ExibitRow> rows) {
      this.filter = filter;
      this.rows = rows;
   }
}
