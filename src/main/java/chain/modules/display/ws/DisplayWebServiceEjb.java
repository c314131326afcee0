/*
 * SOAP facade for the display module: each operation either calls the DisplayServiceAccess
 * superclass or goes straight to the DisplayService from getDisplayService(). Some finders replace
 * a null filter with an empty one before querying, and the index table operations also default the
 * filter's index type, then wrap the returned filtered list together with the filter it reports in
 * a table DTO. Operations that receive a ShowCase beside a stamp or relation attach it to that
 * object before saving. A few public overloads carry no @WebMethod and hand plain Java arguments
 * to the same code.
 */
package chain.modules.display.ws;

import chain.base.core.data.ChainFileInfo;
import chain.base.core.para.ChainFileFilter;
import chain.error.ChainError;
import chain.modules.display.domain.DisplayEntity;
import chain.modules.display.domain.Exibit;
import chain.modules.display.domain.ExibitBase;
import chain.modules.display.domain.ExibitRow;
import chain.modules.display.domain.ExibitionBase;
import chain.modules.display.domain.ExibitionRow;
import chain.modules.display.domain.FundBase;
import chain.modules.display.domain.FundRow;
import chain.modules.display.domain.ImageType;
import chain.modules.display.domain.Index;
import chain.modules.display.domain.IndexMark;
import chain.modules.display.domain.IndexRelation;
import chain.modules.display.domain.IndexStamp;
import chain.modules.display.domain.IndexType;
import chain.modules.display.domain.ShowCase;
import chain.modules.display.domain.ShowCaseBase;
import chain.modules.display.domain.ShowCaseRow;
import chain.modules.display.domain.ShownExibitBase;
import chain.modules.display.domain.ShownExibitRow;
import chain.modules.display.filter.ExibitFilter;
import chain.modules.display.filter.ExibitionFilter;
import chain.modules.display.filter.FundFilter;
import chain.modules.display.filter.IndexFilter;
import chain.modules.display.filter.ShowCaseFilter;
import chain.modules.display.service.DisplayService;

import inc.chaos.data.table.FilteredList;

import java.util.List;

import javax.ejb.EJB;
import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@EJB(name = "java:global/chain/modules/display/DisplayWebService",
      beanInterface = DisplayWebService.class)
@SOAPBinding(style=SOAPBinding.Style.DOCUMENT)
@WebService(serviceName = "DisplayWebService",
      portName = "DisplayWebPort",
      name = "DisplayWebService",
      targetNamespace = "http://www.vendor.example/chain/modules/display"
      )
public class DisplayWebServiceEjb extends DisplayServiceAccess implements DisplayWebService {

   /**
    * These accessors only pass through to the superclass; the direct-delegating operations below
    * use whatever service getDisplayService() returns.
    */
   @Override
   public void setDisplayService(DisplayService displayService) {
      super.setDisplayService(displayService);
   }


   @Override
   public DisplayService getDisplayService() {
      return super.getDisplayService();
   }


   @Override
   public String getModuleReg() {
      return super.getModuleReg();
   }


   @Override
   @WebMethod(operationName = "findAspectNames", action = "findAspectNames")
   @WebResult(name = "aspect")
   public List<String> findAspectNames() throws ChainError {

      return super.findAspectNames();
   }


   @Override
   @WebMethod(operationName = "findRequestNames", action = "findRequestNames")
   @WebResult(name = "request")
   public List<String> findRequestNames() throws ChainError {

      return super.findRequestNames();
   }


   /**
    * Returns the superclass result for the given value; no default is applied here when millis is
    * null.
    */
   public long ping(Long millis) {

      return super.ping(millis);
   }


   /**
    * Backed by the service's findUploadFile; entity, image type and id are passed unchanged and
    * the result is published as "path".
    */
   @WebMethod(operationName = "findUploadPath", action = "findUploadPath")
   @WebResult(name = "path")
   public String findUploadPath(@WebParam(name = "entity") DisplayEntity entity,
                                @WebParam(name = "imageType") ImageType imageType,
                                @WebParam(name = "entityId") Long id)
            throws ChainError {

      return getDisplayService().findUploadFile(entity, imageType, id);
   }


   /**
    * Takes the same three arguments as findUploadPath but returns the service's file name instead
    * of the path.
    */
   @WebMethod(operationName = "findUploadName", action = "findUploadName")
   @WebResult(name = "fileName")
   public String findUploadName(@WebParam(name = "entity") DisplayEntity entity,
                                @WebParam(name = "imageType") ImageType imageType,
                                @WebParam(name = "entityId") Long id)
            throws ChainError {

      return getDisplayService().findUploadName(entity, imageType, id);
   }


   @WebMethod(action = "findResources")
   @WebResult(name = "resource")
   public List<ChainFileInfo> findResources(@WebParam(name = "filter") ChainFileFilter filter)
            throws ChainError {
      // A null filter becomes a default ChainFileFilter, so the service always receives a filter
      // object.
      if (filter == null) {
         filter = new ChainFileFilter();
      }

      return getDisplayService().findResources(filter);
   }


   /**
    * Unlike findExibitions, findFunds and findShowCases, the exhibit operations pass a null filter
    * to the superclass unchanged.
    */
   @Override
   @WebMethod(operationName = "findExibits", action = "findExibits")
   @WebResult(name = "exibit")
   public List<ExibitRow> findExibits(@WebParam(name = "filter") ExibitFilter filter)
            throws ChainError {

      return super.findExibits(filter);
   }


   @Override
   @WebMethod(operationName = "findExibitTable", action = "findExibitTable")
   @WebResult(name = "table")
   public ExibitTableDto findExibitTable(@WebParam(name = "filter") ExibitFilter filter)
            throws ChainError {

      return super.findExibitTable(filter);
   }


   @Override
   @WebMethod(operationName = "loadExibit", action = "loadExibit")
   @WebResult(name = "exibit")
   public Exibit loadExibit(@WebParam(name = "filter") ExibitFilter filter)
            throws ChainError {

      return super.loadExibit(filter);
   }


   @Override
   @WebMethod(operationName = "loadExibitBase", action = "loadExibitBase")
   @WebResult(name = "exibit")
   public ExibitBase loadExibitBase(@WebParam(name = "filter") ExibitFilter filter)
            throws ChainError {

      return super.loadExibitBase(filter);
   }


   @Override
   @WebMethod(operationName = "editExibit", action = "editExibit")
   @WebResult(name = "exibit")
   public ExibitBase editExibit(@WebParam(name = "exibit") ExibitBase exibit)
            throws ChainError {

      return super.editExibit(exibit);
   }


   /**
    * Returns the number of exhibits the superclass reports as deleted for the filter.
    */
   @Override
   @WebMethod(operationName = "deleteExibits", action = "deleteExibits")
   @WebResult(name = "count")
   public int deleteExibits(@WebParam(name = "filter") ExibitFilter filter)
            throws ChainError {

      return super.deleteExibits(filter);
   }


   @Override
   @WebMethod(operationName = "findExibitions", action = "findExibitions")
   @WebResult(name = "exibitions")
   public List<ExibitionRow> findExibitions(@WebParam(name = "filter") ExibitionFilter filter)
            throws ChainError {
      // Null becomes an empty ExibitionFilter before the superclass query.
      if (filter == null) {
         filter = new ExibitionFilter();
      }

      return super.findExibitions(filter);
   }


   @Override
   @WebMethod(operationName = "loadExibition", action = "loadExibition")
   @WebResult(name = "exibition")
   public ExibitionRow loadExibition(@WebParam(name = "filter") ExibitionFilter filter)
            throws ChainError {

      return super.loadExibition(filter);
   }


   @Override
   @WebMethod(operationName = "editExibition", action = "editExibition")
   @WebResult(name = "exibition")
   public ExibitionBase editExibition(@WebParam(name = "exibition") ExibitionBase exibition)
            throws ChainError {

      return super.editExibition(exibition);
   }


   /**
    * Deletes by the exhibition object rather than by a filter; the count comes from the
    * superclass.
    */
   @Override
   @WebMethod(operationName = "deleteExibition", action = "deleteExibition")
   @WebResult(name = "count")
   public int deleteExibition(@WebParam(name = "exibition") ExibitionBase para)
            throws ChainError {

      return super.deleteExibition(para);
   }


   @Override
   @WebMethod(operationName = "findFunds", action = "findFunds")
   @WebResult(name = "fund")
   public List<FundRow> findFunds(@WebParam(name = "filter") FundFilter filter)
            throws ChainError {
      // Null becomes an empty FundFilter before the superclass query.
      if (filter == null) {
         filter = new FundFilter();
      }

      return super.findFunds(filter);
   }

   @Override
   @WebMethod(operationName = "loadFund", action = "loadFund")
   @WebResult(name = "fund")
   public FundRow loadFund(@WebParam(name = "filter") FundFilter filter)
                  throws ChainError {

      return super.loadFund(filter);
   }

   @Override
   @WebMethod(operationName = "editFund", action = "editFund")
   @WebResult(name = "fund")
   public FundBase editFund(@WebParam(name = "fund") FundBase fund)
                  throws ChainError {
    
      return super.editFund(fund);
   }

   @Override
   @WebMethod(operationName = "deleteFund", action = "deleteFund")
   @WebResult(name = "count")
   public int deleteFund(@WebParam(name = "fund") FundBase fund)
                  throws ChainError {
      
      return super.deleteFund(fund);
   }


   @Override
   @WebMethod(operationName = "findShowCases", action = "findShowCases")
   @WebResult(name = "showCase")
   public List<ShowCaseRow> findShowCases(@WebParam(name = "filter") ShowCaseFilter filter)
            throws ChainError {
      // Null becomes an empty ShowCaseFilter before the superclass query.
      if (filter == null) {
         filter = new ShowCaseFilter();
      }

      return super.findShowCases(filter);
   }

   
   public FilteredList<ShowCaseRow, ShowCaseFilter> findShowCaseTable(ShowCaseFilter filter)
                  throws ChainError {
   
      return getDisplayService().findShowCaseTable(filter);
   }

   
   /**
    * Published under the operation name findShowCaseTable although the Java method is
    * loadShowCaseTable.
    */
   @WebMethod(operationName = "findShowCaseTable", action = "findShowCaseTable")
   @WebResult(name = "table")
   public ShowCaseTableDto loadShowCaseTable(@WebParam(name = "filter") ShowCaseFilter filter)
                  throws ChainError {

      FilteredList<ShowCaseRow, ShowCaseFilter> table = findShowCaseTable(filter);
      // The DTO takes the filter from table.getFilter(), not the argument, so it carries whatever
      // filter the returned list holds.
      return new ShowCaseTableDto(table.getFilter(), table);
   }


   /**
    * Shown exhibits are selected with a ShowCaseFilter, not an exhibit filter.
    */
   @Override
   @WebMethod(operationName = "findShownExibits", action = "findShownExibits")
   @WebResult(name = "shownExibit")
   public List<ShownExibitRow> findShownExibits(@WebParam(name = "filter") ShowCaseFilter filter)
            throws ChainError {

      return super.findShownExibits(filter);
   }


   @Override
   @WebMethod(operationName = "loadShownExibit", action = "loadShownExibit")
   @WebResult(name = "shownExibit")
   public ShownExibitRow loadShownExibit(@WebParam(name = "filter") ShowCaseFilter filter)
            throws ChainError {

      return super.loadShownExibit(filter);
   }


   @Override
   @WebMethod(operationName = "loadShowCase", action = "loadShowCase")
   @WebResult(name = "showCase")
   public ShowCase loadShowCase(@WebParam(name = "filter") ShowCaseFilter filter)
            throws ChainError {

      return super.loadShowCase(filter);
   }


   /**
    * Goes to the service directly rather than through the superclass.
    */
   @WebMethod(operationName = "loadShowCaseBase", action = "loadShowCaseBase")
   @WebResult(name = "showCaseBase")
   public ShowCaseBase loadShowCaseBase(@WebParam(name = "filter") ShowCaseFilter filter)
            throws ChainError {

      return getDisplayService().loadShowCaseBase(filter);
   }
   

   /**
    * Both this and editShowCaseBase end in the superclass editShowCase, with the overload chosen
    * by the argument's static type; each returns a ShowCaseBase.
    */
   @WebMethod(operationName = "editShowCase", action = "editShowCase")
   @WebResult(name = "showCaseBase")
   public ShowCaseBase editShowCase(@WebParam(name = "showCase") ShowCase para)
                  throws ChainError {
      
      return super.editShowCase(para);
   }
   
   
   @WebMethod(operationName = "editShowCaseBase", action = "editShowCaseBase")
   @WebResult(name = "showCaseBase")
   public ShowCaseBase editShowCaseBase(@WebParam(name = "showCaseBase") ShowCaseBase para)
                  throws ChainError {

      return super.editShowCase(para);
   }


   @Override
   @WebMethod(operationName = "deleteShowCase", action = "deleteShowCase")
   @WebResult(name = "count")
   public int deleteShowCase(@WebParam(name = "filter") ShowCaseFilter filter)
            throws ChainError {

      return super.deleteShowCase(filter);
   }


   /**
    * The whole list goes to the service in one call; the result is the count the service returns.
    */
   @WebMethod(operationName = "editShownExibits", action = "editShownExibits")
   @WebResult(name = "count")
   public int editShownExibits(@WebParam(name = "shown") List<ShownExibitBase> shownList) throws ChainError {

      return getDisplayService().editShownExibits(shownList);
   }


   /**
    * No null default here, unlike the index table operations below.
    */
   @Override
   @WebMethod(operationName = "findIndex", action = "findIndex")
   @WebResult(name = "index")
   public List<Index> findIndex(@WebParam(name = "filter") IndexFilter filter) throws ChainError {

      return super.findIndex(filter);
   }

   
   @Override
   @WebMethod(operationName = "loadIndex", action = "loadIndex")
   @WebResult(name = "index")
   public Index loadIndex(@WebParam(name = "filter") IndexFilter filter) throws ChainError {

      return super.loadIndex(filter);
   }


   @Override
   @WebMethod(operationName = "deleteIndex", action = "deleteIndex")
   @WebResult(name = "count")
   public int deleteIndex(@WebParam(name = "index") Index index) throws ChainError {

      return super.deleteIndex(index);
   }


   @Override
   @WebMethod(operationName = "editIndex", action = "editIndex")
   @WebResult(name = "index")
   public Index editIndex(@WebParam(name = "index") Index index) throws ChainError {

      return super.editIndex(index);
   }


   @Override
   @WebMethod(operationName = "findIndexMarks", action = "findIndexMarks")
   @WebResult(name = "indexMark")
   public List<IndexMark> findIndexMarks(@WebParam(name = "filter") IndexFilter filter) throws ChainError {

      return super.findIndexMarks(filter);
   }


   /**
    * A null filter becomes a new IndexFilter and a missing type defaults to TIME. A
    * caller-supplied type is kept: a filter with type LIST sent here queries LIST marks and still
    * returns them in an IndexStampTableDto. The caller's filter object is changed in place.
    */
   @WebMethod(operationName = "findIndexStampTable", action = "findIndexStampTable")
   @WebResult(name = "table")
   public IndexStampTableDto findIndexStampTable(@WebParam(name = "filter") IndexFilter filter)
                  throws ChainError {

      if (filter == null) {
         filter = new IndexFilter();
      }
      
      if (filter.getType() == null) {
         filter.setType(IndexType.TIME);
      }
               
      FilteredList<IndexMark, IndexFilter> table = super.findIndexMarkTable(filter);
      return new IndexStampTableDto(table.getFilter(), table);
   }


   /**
    * Same steps as findIndexStampTable, but a missing type defaults to LIST and the result is an
    * IndexPositionTableDto.
    */
   @WebMethod(operationName = "findIndexPositionTable", action = "findIndexPositionTable")
   @WebResult(name = "table")
   public IndexPositionTableDto findIndexPositionTable(@WebParam(name = "filter") IndexFilter filter)
                  throws ChainError {

      if (filter == null) {
         filter = new IndexFilter();
      }
      
      if (filter.getType() == null) {
         filter.setType(IndexType.LIST);
      }

      FilteredList<IndexMark, IndexFilter> table = super.findIndexMarkTable(filter);
      return new IndexPositionTableDto(table.getFilter(), table);
   }


   /**
    * Same steps again, with RELATION as the default type and an IndexRelationTableDto as the
    * result.
    */
   @WebMethod(operationName = "findIndexRelationTable", action = "findIndexRelationTable")
   @WebResult(name = "table")
   public IndexRelationTableDto findIndexRelationTable(@WebParam(name = "filter") IndexFilter filter)
                  throws ChainError {
                  
      if (filter == null) {
         filter = new IndexFilter();
      }
            
      if (filter.getType() == null) {
         filter.setType(IndexType.RELATION);
      }
                  
      FilteredList<IndexMark, IndexFilter> table = super.findIndexMarkTable(filter);
      return new IndexRelationTableDto(table.getFilter(), table);
   }


   @Override
   @WebMethod(operationName = "loadIndexBase", action = "loadIndexBase")
   @WebResult(name = "index")
   public Index loadIndexBase(@WebParam(name = "filter") IndexFilter filter) throws ChainError {

      return super.loadIndexBase(filter);
   }


   @Override
   public IndexStamp editIndexStamp(IndexStamp stamp) throws ChainError {

      return super.editIndexStamp(stamp);
   }


   @WebMethod(operationName = "editIndexStamp", action = "editIndexStamp")
   @WebResult(name = "indexStamp")
   public IndexStamp editIndexStamp(@WebParam(name = "indexStamp") IndexStamp stamp,
                  @WebParam(name = "showCase") ShowCase showCase)
                  throws ChainError {

      // The request's showCase, even when null, is passed to the stamp's setter before saving,
      // replacing what the stamp held.
      stamp.setShowCase(showCase);
      return super.editIndexStamp(stamp);
   }


   @WebMethod(operationName = "editIndexRelation", action = "editIndexRelation")
   @WebResult(name = "indexRelation")
   public IndexRelation editIndexRelation(@WebParam(name = "indexRelation") IndexRelation rel,
                  @WebParam(name = "showCase") ShowCase showCase)
                  throws ChainError {

      // Attaches the show case, then saves through the single-argument overload, which calls the
      // service directly.
      rel.setShowCase(showCase);
      
      return editIndexRelation(rel);
   }


   public IndexRelation editIndexRelation(IndexRelation rel) throws ChainError {

      // Goes to the service directly rather than through the superclass.
      return getDisplayService().editIndexRelation(rel);
   }


   @Override
   @WebMethod(operationName = "editIndexMark", action = "editIndexMark")
   @WebResult(name = "indexMark")
   public IndexMark editIndexMark(@WebParam(name = "indexMark") IndexMark mark) throws ChainError {

      return super.editIndexMark(mark);
   }


   /**
    * Returns the FilteredList itself, with no null filter or type defaulting, unlike the three
    * table DTO operations above.
    */
   @Override
   @WebMethod(operationName = "findIndexMarkTable", action = "findIndexMarkTable")
   @WebResult(name = "indexMark")
   public FilteredList<IndexMark, IndexFilter> findIndexMarkTable(@WebParam(name = "filter") IndexFilter filter)
                  throws ChainError {
      
      return super.findIndexMarkTable(filter);
   }


   @Override
   @WebMethod(operationName = "loadIndexMark", action = "loadIndexMark")
   @WebResult(name = "indexMark")
   public IndexMark loadIndexMark(@WebParam(name = "filter") IndexFilter filter) throws ChainError {

      return super.loadIndexMark(filter);
   }


   /**
    * The filter is passed as given to the superclass, which builds the new mark.
    */
   @Override
   @WebMethod(operationName = "newIndexMark", action = "newIndexMark")
   @WebResult(name = "indexMark")
   public IndexMark newIndexMark(@WebParam(name = "filter") IndexFilter filter) throws ChainError {

      return super.newIndexMark(filter);
   }


   /**
    * Deletes by filter and returns the count the superclass reports.
    */
   @Override
   @WebMethod(operationName = "deleteIndexMarks", action = "deleteIndexMarks")
   @WebResult(name = "count")
   public int deleteIndexMarks(@WebParam(name = "filter") IndexFilter filter) throws ChainError {

      return super.deleteIndexMarks(filter);
   }
}
