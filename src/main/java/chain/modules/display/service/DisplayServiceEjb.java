/*
 * Session bean implementation of DisplayService that supplies the collaborators DisplayServiceBase
 * asks for through its protected getters. After construction it runs the base setup, takes the DAO
 * manager from its factory and builds a resource writer over a local file system rooted at the
 * upload directory. An interceptor wraps each business call: it picks a call name from
 * @ChainRequest or the method name, runs initCall before proceeding and clearCall afterwards, and
 * turns an AtomicError into an AuthorizationError for the "display" module.
 */
package chain.modules.display.service;

import chain.anno.ChainRequest;
import chain.base.core.data.ChainFileInfo;
import chain.base.data.ChainResourceWriter;
import chain.base.data.file.ChainFileDao;
import chain.base.data.file.ChainFileInfoFactory;
import chain.base.ejb.service.ChainEjbContext;
import chain.error.AtomicError;
import chain.error.AuthorizationError;
import chain.mod.ChainServiceContext;
import chain.modules.display.dao.sqlmap.DisplayDaoManager;
import chain.modules.display.dao.sqlmap.DisplayDaoManagerFactory;
import chain.modules.main.service.MainService;
import chain.security.atomic.ChainSecurity;

import inc.chaos.ally.commons.io.FileDaoCommons;
import inc.chaos.io.file.LocalFileSys;
import inc.chaos.res.MsgProvider;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;
import javax.ejb.EJB;
import javax.ejb.SessionContext;
import javax.interceptor.AroundInvoke;
import javax.interceptor.InvocationContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

@EJB(name = "java:global/chain/modules/display/DisplayService",
      beanInterface = DisplayService.class)
public class DisplayServiceEjb extends DisplayServiceBase implements DisplayService {

   private static final Logger log = LoggerFactory.getLogger(DisplayServiceEjb.class);

   @Resource
   private SessionContext ctx;

   private DisplayDaoManager daoManager;

   @EJB(mappedName = "java:global/chain/modules/main/MainService")
   private MainService mainService;

   // not on EJB
   private ChainSecurity chainSecurity;
   private ChainResourceWriter resourceWriter;


   public DisplayServiceEjb() {
   }


   /**
    * Base setup runs first, and only then is getUploadDir read as the file system root. The
    * resource writer is assigned unconditionally, so a writer passed to setResourceWriter before
    * this runs is replaced.
    */
   @Override
   @PostConstruct
   public void createService() {
      super.createService();

      daoManager = DisplayDaoManagerFactory.getInstance();

      log.debug("Created DisplayService:\n\tMainServ : "
                  + ((mainService != null) ? mainService.getClass().getSimpleName() : "null")
                  + "\n\tSecurity  : " + chainSecurity
                  + "\n\tDaoMan   : " + daoManager.getClass().getSimpleName());

      LocalFileSys<ChainFileInfo> fileSys = new LocalFileSys<>(new ChainFileInfoFactory());
      fileSys.setRootFile(getUploadDir());
      // Files are served under the virtual root "display" while physically stored beneath the
      // upload directory.
      fileSys.setVirtualRoot("display");

      resourceWriter = new ChainFileDao(new FileDaoCommons(fileSys));
   }


   @AroundInvoke
   protected Object prepareCall(InvocationContext invoContext)
               throws Exception {
      // The outer finally runs clearCall after every invocation, including ones where initCall or
      // the business method throws.
      try {
         final ChainRequest anno = invoContext.getMethod().getAnnotation(ChainRequest.class);
         final String callName;

         if (anno == null) {
            log.warn("Request Method " + invoContext.getMethod().getName()
                     + " has no @ChainRequest");
            callName = invoContext.getMethod().getName();
         } else {
            callName = anno.value();
         }

         try {
            initCall(callName, invoContext.getParameters());
            return invoContext.proceed();
         } catch (AtomicError aex) {
            log.info("Illegal access to " + callName);
            throw new AuthorizationError("display", callName, aex.getMessage());
         }
      } finally {
         clearCall();
      }
   }


   /**
    * Each call builds a new ChainEjbContext around the injected SessionContext.
    */
   protected ChainServiceContext getChainContext() {
      return new ChainEjbContext(ctx);
   }


   @Override
   protected DisplayDaoManager getDaoManager() {
      return daoManager;
   }


   @Override
   protected MainService getMainService() {
      return mainService;
   }


   public void setMainService(MainService mainService) {
      this.mainService = mainService;
   }


   /**
    * Always throws, so any base-class path that needs a message provider fails in this bean.
    */
   protected MsgProvider getMsgProvider() {
      throw new UnsupportedOperationException("DisplayServiceEjb.getMsgProvider");
   }


   protected ChainSecurity getChainSecurity() {
      return chainSecurity;
   }


   @Autowired
   protected void setChainSecurity(ChainSecurity chainSecurity) {
      this.chainSecurity = chainSecurity;
   }


   @Override
   public ChainResourceWriter getResourceWriter() {
      return resourceWriter;
   }


   public void setResourceWriter(ChainResourceWriter resourceWriter) {
      this.resourceWriter = resourceWriter;
   }
}
