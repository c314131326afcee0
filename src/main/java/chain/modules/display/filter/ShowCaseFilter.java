/*
 * Show case id, exibition id and exibit id, each optional. exibitId matches show cases that hold
 * that exibit.
 */
package chain.modules.display.filter;

public class ShowCaseFilter {

   private Long id;
   private Long exibitionId;
   private Long exibitId;


   public Long getId() {
      return id;
   }


   public Long getExibitionId() {
      return exibitionId;
   }


   public Long getExibitId() {
      return exibitId;
   }
}
