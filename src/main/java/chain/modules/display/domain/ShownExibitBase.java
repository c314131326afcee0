/*
 * Link between a show case and an exibit with a position. editShowCase clears id and sets
 * showCaseId before each insert.
 */
package chain.modules.display.domain;

public class ShownExibitBase {

   private Long id;
   private Long showCaseId;
   private Long exibitId;
   private Integer position;


   public void setId(Long id) {
      this.id = id;
   }


   public void setShowCaseId(Long showCaseId) {
      this.showCaseId = showCaseId;
   }
}
