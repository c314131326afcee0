/*
 * Fund columns, with id acting as the save key.
 */
package chain.modules.display.domain;

public class FundBase {

   private Long id;
   private String name;


   public Long getId() {
      return id;
   }
}
