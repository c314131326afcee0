/*
 * Optional fund id; when it is null, every fund is matched.
 */
package chain.modules.display.filter;

public class FundFilter {

   private Long id;


   public Long getId() {
      return id;
   }
}
