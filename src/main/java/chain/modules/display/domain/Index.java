/*
 * Index record in display_index with a type and a name. loadIndex fills marks after the row has
 * been read.
 */
package chain.modules.display.domain;

import java.util.List;

public class Index {

   private Long id;
   private IndexType type;
   private String name;
   private List<IndexMark> marks;


   public Long getId() {
      return id;
   }


   public void setMarks(List<IndexMark> marks) {
      this.marks = marks;
   }
}
