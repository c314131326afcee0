/*
 * An ArrayList copy of the given rows that also keeps the filter which produced them.
 */
package inc.chaos.data.table;

import java.util.ArrayList;
import java.util.Collection;

public class FilteredList<T, F> extends ArrayList<T> {

   private F filter;


   public FilteredList(F filter, Collection<? extends T> rows) {
      super(rows);
      this.filter = filter;
   }


   public F getFilter() {
      return filter;
   }
}
