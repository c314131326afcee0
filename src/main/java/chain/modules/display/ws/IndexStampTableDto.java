/*
 * Wraps an IndexFilter and its IndexMark rows for the web service; JAXB binds the fields directly
 * and needs the empty constructor.
 */
package chain.modules.display.ws;

import chain.modules.display.domain.IndexMark;
import chain.modules.display.filter.IndexFilter;

import java.util.List;

public class IndexStampTableDto {

   private IndexFilter filter;
   private List<IndexMark> rows;


   public IndexStampTableDto() {
   }


   public IndexStampTableDto(IndexFilter filter, List<IndexMark> rows) {
      this.filter = filter;
      this.rows = rows;
   }
}
