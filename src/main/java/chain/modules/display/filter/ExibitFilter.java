/*
 * Optional exibit id and fund id; a null field drops its condition.
 */
package chain.modules.display.filter;

public class ExibitFilter {

   private Long id;
   private Long fundId;


   public Long getId() {
      return id;
   }


   public Long getFundId() {
      return fundId;
   }
}
