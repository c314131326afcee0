/*
 * Exibit columns. A null id makes save insert, and any other id makes it update.
 */
package chain.modules.display.domain;

public class ExibitBase {

   private Long id;
   private Long fundId;
   private String name;


   public Long getId() {
      return id;
   }
}
