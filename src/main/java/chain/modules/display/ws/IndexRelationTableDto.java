/*
 * Carries an IndexFilter plus its IndexMark rows as one XML reply; there are no getters, so
 * binding relies on the package-level field access.
 */
package chain.modules.display.ws;

import chain.modules.display.domain.IndexMark;
import chain.modules.display.filter.IndexFilter;

import java.util.List;

public class IndexRelationTableDto {

   private IndexFilter filter;
   private List<IndexMark> rows;


   public IndexRelationTableDto() {
   }


   public IndexRelationTableDto(IndexFilter filter, List<IndexMark> rows) {
      this.filter = filter;
      this.rows = rows;
   }
}
