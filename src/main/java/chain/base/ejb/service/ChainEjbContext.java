/*
 * Adapts an EJB SessionContext to ChainServiceContext and reports the caller principal's name as
 * the user.
 */
package chain.base.ejb.service;

import chain.mod.ChainServiceContext;

import javax.ejb.SessionContext;

public class ChainEjbContext implements ChainServiceContext {

   private final SessionContext sessionContext;


   public ChainEjbContext(SessionContext sessionContext) {
      this.sessionContext = sessionContext;
   }


   @Override
   public String getUserName() {
      // Each call asks the session context again, so the answer always reflects the current
      // caller.
      return sessionContext.getCallerPrincipal().getName();
   }
}
