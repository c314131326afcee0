/*
 * Lists every request of the display module: funds, exibits, exibitions, show cases and their
 * shown exibits, indexes and marks, upload names and file resources. Its implementation in
 * DisplayServiceBase turns filters into database conditions in which null fields are left out.
 * find returns lists, load returns the first match or null, edit saves and returns the bean, and
 * delete returns a row count.
 */
package chain.modules.display.service;

import chain.base.core.data.ChainFileInfo;
import chain.base.core.para.ChainFileFilter;
import chain.error.ChainError;
import chain.modules.display.domain.*;
import chain.modules.display.filter.*;

import inc.chaos.data.table.FilteredList;

import java.util.List;

public interface DisplayService {

   String getModuleReg();
   List<String> findAspectNames() throws ChainError;
   List<String> findRequestNames() throws ChainError;
   /**
    * Returns the current time minus the given millis.
    */
   long ping(Long millis);
   List<FundRow> findFunds(FundFilter filter) throws ChainError;
   FundRow loadFund(FundFilter filter) throws ChainError;
   FundBase editFund(FundBase fund) throws ChainError;
   int deleteFund(FundBase fund) throws ChainError;
   List<ExibitRow> findExibits(ExibitFilter filter) throws ChainError;
   FilteredList<ExibitRow, ExibitFilter> findExibitTable(ExibitFilter filter) throws ChainError;
   Exibit loadExibit(ExibitFilter filter) throws ChainError;
   ExibitBase loadExibitBase(ExibitFilter filter) throws ChainError;
   ExibitBase editExibit(ExibitBase exibit) throws ChainError;
   int deleteExibits(ExibitFilter filter) throws ChainError;
   List<ExibitionRow> findExibitions(ExibitionFilter filter) throws ChainError;
   ExibitionRow loadExibition(ExibitionFilter filter) throws ChainError;
   ExibitionBase editExibition(ExibitionBase exibition) throws ChainError;
   int deleteExibition(ExibitionBase exibition) throws ChainError;
   List<ShowCaseRow> findShowCases(ShowCaseFilter filter) throws ChainError;
   FilteredList<ShowCaseRow, ShowCaseFilter> findShowCaseTable(ShowCaseFilter filter) throws ChainError;
   ShowCase loadShowCase(ShowCaseFilter filter) throws ChainError;
   ShowCaseBase loadShowCaseBase(ShowCaseFilter filter) throws ChainError;
   ShowCaseBase editShowCase(ShowCaseBase showCase) throws ChainError;
   /**
    * Overload for a full show case, which also rewrites its shown exibit links; the base overload
    * saves only the columns.
    */
   ShowCaseBase editShowCase(ShowCase showCase) throws ChainError;
   int deleteShowCase(ShowCaseFilter filter) throws ChainError;
   List<ShownExibitRow> findShownExibits(ShowCaseFilter filter) throws ChainError;
   ShownExibitRow loadShownExibit(ShowCaseFilter filter) throws ChainError;
   /**
    * Saves each link and returns the size of the list.
    */
   int editShownExibits(List<ShownExibitBase> shownList) throws ChainError;
   List<Index> findIndex(IndexFilter filter) throws ChainError;
   Index loadIndex(IndexFilter filter) throws ChainError;
   Index loadIndexBase(IndexFilter filter) throws ChainError;
   Index editIndex(Index index) throws ChainError;
   int deleteIndex(Index index) throws ChainError;
   List<IndexMark> findIndexMarks(IndexFilter filter) throws ChainError;
   FilteredList<IndexMark, IndexFilter> findIndexMarkTable(IndexFilter filter) throws ChainError;
   IndexMark loadIndexMark(IndexFilter filter) throws ChainError;
   /**
    * Builds an unsaved mark for the filter's index.
    */
   IndexMark newIndexMark(IndexFilter filter) throws ChainError;
   IndexMark editIndexMark(IndexMark mark) throws ChainError;
   IndexStamp editIndexStamp(IndexStamp stamp) throws ChainError;
   IndexRelation editIndexRelation(IndexRelation rel) throws ChainError;
   int deleteIndexMarks(IndexFilter filter) throws ChainError;
   /**
    * Builds a file name from the id and the image type.
    */
   String findUploadName(DisplayEntity entity, ImageType imageType, Long id) throws ChainError;
   /**
    * Builds an upload path from the entity kind and the file name.
    */
   String findUploadFile(DisplayEntity entity, ImageType imageType, Long id) throws ChainError;
   List<ChainFileInfo> findResources(ChainFileFilter filter) throws ChainError;
}
