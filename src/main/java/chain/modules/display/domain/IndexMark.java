/*
 * A mark of an index, stored in index_mark with a position, a time and an optional show case.
 * @XmlSeeAlso lets JAXB handle the IndexStamp and IndexRelation subclasses.
 */
package chain.modules.display.domain;

import java.util.Date;

import javax.xml.bind.annotation.XmlSeeAlso;

@XmlSeeAlso({IndexStamp.class, IndexRelation.class})
public class IndexMark {

   private Long id;
   private Long indexId;
   private Long showCaseId;
   private Integer position;
   private Date time;
   private String name;


   public void setIndexId(Long indexId) {
      this.indexId = indexId;
   }


   // newIndexMark sets this to one more than the number of existing marks.
   public void setPosition(Integer position) {
      this.position = position;
   }


   public void setShowCase(ShowCase showCase) {
      // Only the show case's id is kept, and it is null when no show case is given.
      this.showCaseId = (showCase != null) ? showCase.getId() : null;
   }
}
