/*
 * Exposes the display requests through a DisplayService that must be set before any call. Nearly
 * every method passes its argument through and returns the service's result unchanged, so
 * ChainError reaches the caller as is. findExibitTable is the one exception: it repackages the
 * service's FilteredList into an ExibitTableDto. Behaviour on null filter fields, such as matching
 * or deleting every row, is the service's.
 */
package chain.modules.display.ws;

import chain.error.ChainError;
import chain.modules.display.domain.*;
import chain.modules.display.filter.*;
import chain.modules.display.service.DisplayService;

import inc.chaos.data.table.FilteredList;

import java.util.List;

public class DisplayServiceAccess {

   /**
    * Set through setDisplayService; until it is set, each call fails on the null field.
    */
   private DisplayService displayService;


   public DisplayService getDisplayService() {
      return displayService;
   }


   public void setDisplayService(DisplayService displayService) {
      this.displayService = displayService;
   }


   public String getModuleReg() {
      return displayService.getModuleReg();
   }


   public List<String> findAspectNames() throws ChainError {
      return displayService.findAspectNames();
   }


   public List<String> findRequestNames() throws ChainError {
      return displayService.findRequestNames();
   }


   /**
    * A null millis fails inside the service on unboxing.
    */
   public long ping(Long millis) {
      return displayService.ping(millis);
   }


   public List<ExibitRow> findExibits(ExibitFilter filter) throws ChainError {
      return displayService.findExibits(filter);
   }


   /**
    * Rebuilds the service's FilteredList as an ExibitTableDto from its filter and its rows.
    */
   public ExibitTableDto findExibitTable(ExibitFilter filter) throws ChainError {
      FilteredList<ExibitRow, ExibitFilter> table = displayService.findExibitTable(filter);
      return new ExibitTableDto(table.getFilter(), table);
   }


   public Exibit loadExibit(ExibitFilter filter) throws ChainError {
      return displayService.loadExibit(filter);
   }


   public ExibitBase loadExibitBase(ExibitFilter filter) throws ChainError {
      return displayService.loadExibitBase(filter);
   }


   public ExibitBase editExibit(ExibitBase exibit) throws ChainError {
      return displayService.editExibit(exibit);
   }


   /**
    * An empty filter deletes every exibit.
    */
   public int deleteExibits(ExibitFilter filter) throws ChainError {
      return displayService.deleteExibits(filter);
   }


   public List<ExibitionRow> findExibitions(ExibitionFilter filter) throws ChainError {
      return displayService.findExibitions(filter);
   }


   public ExibitionRow loadExibition(ExibitionFilter filter) throws ChainError {
      return displayService.loadExibition(filter);
   }


   public ExibitionBase editExibition(ExibitionBase exibition) throws ChainError {
      return displayService.editExibition(exibition);
   }


   public int deleteExibition(ExibitionBase exibition) throws ChainError {
      return displayService.deleteExibition(exibition);
   }


   public List<FundRow> findFunds(FundFilter filter) throws ChainError {
      return displayService.findFunds(filter);
   }


   public FundRow loadFund(FundFilter filter) throws ChainError {
      return displayService.loadFund(filter);
   }


   public FundBase editFund(FundBase fund) throws ChainError {
      return displayService.editFund(fund);
   }


   /**
    * A fund with a null id deletes every fund.
    */
   public int deleteFund(FundBase fund) throws ChainError {
      return displayService.deleteFund(fund);
   }


   public List<ShowCaseRow> findShowCases(ShowCaseFilter filter) throws ChainError {
      return displayService.findShowCases(filter);
   }


   public List<ShownExibitRow> findShownExibits(ShowCaseFilter filter) throws ChainError {
      return displayService.findShownExibits(filter);
   }


   public ShownExibitRow loadShownExibit(ShowCaseFilter filter) throws ChainError {
      return displayService.loadShownExibit(filter);
   }


   public ShowCase loadShowCase(ShowCaseFilter filter) throws ChainError {
      return displayService.loadShowCase(filter);
   }


   /**
    * Java picks between the overloads by the argument's declared type. This one rewrites the show
    * case's links too.
    */
   public ShowCaseBase editShowCase(ShowCase showCase) throws ChainError {
      return displayService.editShowCase(showCase);
   }


   /**
    * Saves only the show case's columns; a ShowCase held in a ShowCaseBase variable comes here.
    */
   public ShowCaseBase editShowCase(ShowCaseBase showCase) throws ChainError {
      return displayService.editShowCase(showCase);
   }


   /**
    * With neither id set, every show case is deleted.
    */
   public int deleteShowCase(ShowCaseFilter filter) throws ChainError {
      return displayService.deleteShowCase(filter);
   }


   public List<Index> findIndex(IndexFilter filter) throws ChainError {
      return displayService.findIndex(filter);
   }


   public Index loadIndex(IndexFilter filter) throws ChainError {
      return displayService.loadIndex(filter);
   }


   public Index loadIndexBase(IndexFilter filter) throws ChainError {
      return displayService.loadIndexBase(filter);
   }


   public Index editIndex(Index index) throws ChainError {
      return displayService.editIndex(index);
   }


   public int deleteIndex(Index index) throws ChainError {
      return displayService.deleteIndex(index);
   }


   public List<IndexMark> findIndexMarks(IndexFilter filter) throws ChainError {
      return displayService.findIndexMarks(filter);
   }


   /**
    * Unlike the exibit table, this returns the FilteredList as is.
    */
   public FilteredList<IndexMark, IndexFilter> findIndexMarkTable(IndexFilter filter) throws ChainError {
      return displayService.findIndexMarkTable(filter);
   }


   public IndexMark loadIndexMark(IndexFilter filter) throws ChainError {
      return displayService.loadIndexMark(filter);
   }


   /**
    * The returned mark is not saved until it is passed to editIndexMark.
    */
   public IndexMark newIndexMark(IndexFilter filter) throws ChainError {
      return displayService.newIndexMark(filter);
   }


   public IndexMark editIndexMark(IndexMark mark) throws ChainError {
      return displayService.editIndexMark(mark);
   }


   public IndexStamp editIndexStamp(IndexStamp stamp) throws ChainError {
      return displayService.editIndexStamp(stamp);
   }


   /**
    * With neither id set, every mark is deleted.
    */
   public int deleteIndexMarks(IndexFilter filter) throws ChainError {
      return displayService.deleteIndexMarks(filter);
   }
}
