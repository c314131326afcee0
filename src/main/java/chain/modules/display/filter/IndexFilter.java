/*
 * Index id, mark id and index type, each optional. In mark queries the id means the index id.
 */
package chain.modules.display.filter;

import chain.modules.display.domain.IndexType;

public class IndexFilter {

   private Long id;
   private Long markId;
   private IndexType type;


   public Long getId() {
      return id;
   }


   public Long getMarkId() {
      return markId;
   }


   public IndexType getType() {
      return type;
   }


   public void setType(IndexType type) {
      this.type = type;
   }
}
