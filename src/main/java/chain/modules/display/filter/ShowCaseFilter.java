package chain.modules.display.filter;

public class ShowCaseFilter {

   private Long id;
   private Long exibitionId;
   /** An exibit shown in the show case. */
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
