/*
 * Hands out one shared DisplayDaoManager and builds it lazily under the class lock. The first call
 * therefore opens the connection and runs the script.
 */
package chain.modules.display.dao.sqlmap;

public class DisplayDaoManagerFactory {

   private static DisplayDaoManager instance;


   public static synchronized DisplayDaoManager getInstance() {
      if (instance == null) {
         instance = new DisplayDaoManager();
      }
      return instance;
   }
}
