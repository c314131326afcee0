/*
 * Optional exibition id; when it is null, every exibition is matched.
 */
package chain.modules.display.filter;

public class ExibitionFilter {

   private Long id;


   public Long getId() {
      return id;
   }
}
