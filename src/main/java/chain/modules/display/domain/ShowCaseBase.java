/*
 * Show case columns, with id acting as the save key.
 */
package chain.modules.display.domain;

public class ShowCaseBase {

   private Long id;
   private Long exibitionId;
   private String name;


   public Long getId() {
      return id;
   }
}
