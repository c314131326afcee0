/*
 * Implements the display requests on top of a DisplayDaoManager that subclasses supply, along with
 * the main service, the caller context and the resource writer. Each request turns its filter into
 * condition pairs, a null filter field drops its condition, and an empty filter therefore matches
 * every row. Load methods keep the first result ordered by id, and edits save and return the same
 * bean. initCall and clearCall hold the state of the current call in instance fields.
 */
package chain.modules.display.service;

import chain.anno.ChainRequest;
import chain.base.core.data.ChainFileInfo;
import chain.base.core.para.ChainFileFilter;
import chain.base.data.ChainResourceWriter;
import chain.error.ChainError;
import chain.mod.ChainServiceContext;
import chain.modules.display.dao.sqlmap.DisplayDaoManager;
import chain.modules.display.domain.*;
import chain.modules.display.filter.*;
import chain.modules.main.service.MainService;

import inc.chaos.data.table.FilteredList;

import java.io.File;
import java.util.*;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class DisplayServiceBase implements DisplayService {

   private static final Logger log = LoggerFactory.getLogger(DisplayServiceBase.class);

   /**
    * Subquery for show cases that hold a given exibit through shown_exibit; the ? takes the exibit
    * id.
    */
   private static final String SHOWING = "id in (select show_case_id from shown_exibit where exibit_id = ?)";

   /**
    * Set by initCall and cleared by clearCall, so one instance holds only one call's state at a
    * time.
    */
   protected String callName;
   protected ChainServiceContext callContext;


   public void createService() {
      getUploadDir().mkdirs();
   }


   /**
    * The property display.upload.dir is read on every call; the default, upload, is relative to
    * the working directory.
    */
   protected File getUploadDir() {
      return new File(System.getProperty("display.upload.dir", "upload"));
   }


   protected void initCall(String callName, Object[] params) {
      this.callName = callName;
      // The context is fetched once per call and kept, so getChainContext must not return null.
      this.callContext = getChainContext();
      log.debug("display." + callName + " by " + callContext.getUserName());
   }


   protected void clearCall() {
      callName = null;
      callContext = null;
   }


   /**
    * Each request fetches the manager again through this method.
    */
   protected abstract DisplayDaoManager getDaoManager();


   protected abstract MainService getMainService();


   protected abstract ChainServiceContext getChainContext();


   public abstract ChainResourceWriter getResourceWriter();


   @ChainRequest("getModuleReg")
   public String getModuleReg() {
      return "display";
   }


   @ChainRequest("findAspectNames")
   public List<String> findAspectNames() {
      return Arrays.stream(DisplayEntity.values()).map(Enum::name).collect(Collectors.toList());
   }


   @ChainRequest("findRequestNames")
   public List<String> findRequestNames() {
      // Reflects over DisplayServiceBase itself rather than the runtime subclass and returns the
      // request names sorted. The two editShowCase overloads show up as editShowCase and
      // editShowCaseBase.
      return Arrays.stream(DisplayServiceBase.class.getMethods()).filter(m -> m.isAnnotationPresent(ChainRequest.class))
                  .map(m -> m.getAnnotation(ChainRequest.class).value()).sorted().collect(Collectors.toList());
   }


   @ChainRequest("ping")
   public long ping(Long millis) {
      // Given the caller's send time, the result is the elapsed milliseconds. A null millis fails
      // on unboxing.
      return System.currentTimeMillis() - millis;
   }


   @ChainRequest("findFunds")
   public List<FundRow> findFunds(FundFilter filter) throws ChainError {
      // A null filter id returns every fund, ordered by id.
      return getDaoManager().find(FundRow.class, "fund_row", "id = ?", filter.getId());
   }


   @ChainRequest("loadFund")
   public FundRow loadFund(FundFilter filter) throws ChainError {
      return findFunds(filter).stream().findFirst().orElse(null);
   }


   @ChainRequest("editFund")
   public FundBase editFund(FundBase fund) throws ChainError {
      // Inserts when the id is null and fills in the generated key; otherwise updates that row.
      return getDaoManager().save("fund", fund);
   }


   @ChainRequest("deleteFund")
   public int deleteFund(FundBase fund) throws ChainError {
      // When the fund's id is null, the condition drops out and every fund row is deleted.
      return getDaoManager().delete("fund", "id = ?", fund.getId());
   }


   @ChainRequest("findExibits")
   public List<ExibitRow> findExibits(ExibitFilter filter) throws ChainError {
      return getDaoManager().find(ExibitRow.class, "exibit_row", where(filter));
   }


   @ChainRequest("findExibitTable")
   public FilteredList<ExibitRow, ExibitFilter> findExibitTable(ExibitFilter filter) throws ChainError {
      return new FilteredList<>(filter, findExibits(filter));
   }


   @ChainRequest("loadExibit")
   public Exibit loadExibit(ExibitFilter filter) throws ChainError {
      // The row is loaded first so that the show case lookup can use its id; a missing row simply
      // returns null.
      Exibit exibit = getDaoManager().load(Exibit.class, "exibit_row", where(filter));
      if (exibit != null) {
         exibit.setShowCases(getDaoManager().find(ShowCaseRow.class, "show_case_row", SHOWING, exibit.getId()));
      }
      return exibit;
   }


   @ChainRequest("loadExibitBase")
   public ExibitBase loadExibitBase(ExibitFilter filter) throws ChainError {
      // Reads the plain exibit table, so only the base columns are filled.
      return getDaoManager().load(ExibitBase.class, "exibit", where(filter));
   }


   @ChainRequest("editExibit")
   public ExibitBase editExibit(ExibitBase exibit) throws ChainError {
      return getDaoManager().save("exibit", exibit);
   }


   @ChainRequest("deleteExibits")
   public int deleteExibits(ExibitFilter filter) throws ChainError {
      // An empty filter deletes every exibit.
      return getDaoManager().delete("exibit", where(filter));
   }


   @ChainRequest("findExibitions")
   public List<ExibitionRow> findExibitions(ExibitionFilter filter) throws ChainError {
      return getDaoManager().find(ExibitionRow.class, "exibition_row", "id = ?", filter.getId());
   }


   @ChainRequest("loadExibition")
   public ExibitionRow loadExibition(ExibitionFilter filter) throws ChainError {
      return findExibitions(filter).stream().findFirst().orElse(null);
   }


   @ChainRequest("editExibition")
   public ExibitionBase editExibition(ExibitionBase exibition) throws ChainError {
      return getDaoManager().save("exibition", exibition);
   }


   @ChainRequest("deleteExibition")
   public int deleteExibition(ExibitionBase exibition) throws ChainError {
      // When the id is null, every exibition row is deleted.
      return getDaoManager().delete("exibition", "id = ?", exibition.getId());
   }


   @ChainRequest("findShowCases")
   public List<ShowCaseRow> findShowCases(ShowCaseFilter filter) throws ChainError {
      return getDaoManager().find(ShowCaseRow.class, "show_case_row", where(filter));
   }


   @ChainRequest("findShowCaseTable")
   public FilteredList<ShowCaseRow, ShowCaseFilter> findShowCaseTable(ShowCaseFilter filter) throws ChainError {
      return new FilteredList<>(filter, findShowCases(filter));
   }


   @ChainRequest("loadShowCase")
   public ShowCase loadShowCase(ShowCaseFilter filter) throws ChainError {
      // Shown exibits are then listed by this show case's id and ordered by link id.
      ShowCase showCase = getDaoManager().load(ShowCase.class, "show_case_row", where(filter));
      if (showCase != null) {
         showCase.setExibits(getDaoManager().find(ShownExibitRow.class, "shown_exibit_row",
                  "show_case_id = ?", showCase.getId()));
      }
      return showCase;
   }


   @ChainRequest("loadShowCaseBase")
   public ShowCaseBase loadShowCaseBase(ShowCaseFilter filter) throws ChainError {
      return getDaoManager().load(ShowCaseBase.class, "show_case", where(filter));
   }


   @ChainRequest("editShowCaseBase")
   public ShowCaseBase editShowCase(ShowCaseBase showCase) throws ChainError {
      return getDaoManager().save("show_case", showCase);
   }


   @ChainRequest("editShowCase")
   public ShowCaseBase editShowCase(ShowCase showCase) throws ChainError {
      // Saving first gives a new show case its id before any links refer to it.
      getDaoManager().save("show_case", showCase);
      // All existing links are removed and rebuilt from the list, which must not be null.
      getDaoManager().delete("shown_exibit", "show_case_id = ?", showCase.getId());
      for (ShownExibitRow shown : showCase.getExibits()) {
         // Clearing the id makes save insert a fresh row instead of updating one that was just
         // deleted.
         shown.setId(null);
         shown.setShowCaseId(showCase.getId());
         getDaoManager().save("shown_exibit", shown);
      }
      return showCase;
   }


   @ChainRequest("deleteShowCase")
   public int deleteShowCase(ShowCaseFilter filter) throws ChainError {
      // With neither id set, every show case is deleted.
      return getDaoManager().delete("show_case", "id = ?", filter.getId(),
                  "exibition_id = ?", filter.getExibitionId());
   }


   @ChainRequest("findShownExibits")
   public List<ShownExibitRow> findShownExibits(ShowCaseFilter filter) throws ChainError {
      // Here the filter id is the show case id, not a link id.
      return getDaoManager().find(ShownExibitRow.class, "shown_exibit_row", "show_case_id = ?", filter.getId(),
                  "exibit_id = ?", filter.getExibitId());
   }


   @ChainRequest("loadShownExibit")
   public ShownExibitRow loadShownExibit(ShowCaseFilter filter) throws ChainError {
      return findShownExibits(filter).stream().findFirst().orElse(null);
   }


   @ChainRequest("editShownExibits")
   public int editShownExibits(List<ShownExibitBase> shownList) throws ChainError {
      for (ShownExibitBase shown : shownList) {
         // Links with an id are updated and the others are inserted.
         getDaoManager().save("shown_exibit", shown);
      }
      return shownList.size();
   }


   @ChainRequest("findIndex")
   public List<Index> findIndex(IndexFilter filter) throws ChainError {
      // The type is bound as its enum name.
      return getDaoManager().find(Index.class, "display_index", "id = ?", filter.getId(),
                  "type = ?", filter.getType());
   }


   @ChainRequest("loadIndex")
   public Index loadIndex(IndexFilter filter) throws ChainError {
      Index index = loadIndexBase(filter);
      if (index != null) {
         index.setMarks(getDaoManager().find(IndexMark.class, "index_mark", "index_id = ?", index.getId()));
      }
      return index;
   }


   @ChainRequest("loadIndexBase")
   public Index loadIndexBase(IndexFilter filter) throws ChainError {
      return findIndex(filter).stream().findFirst().orElse(null);
   }


   @ChainRequest("editIndex")
   public Index editIndex(Index index) throws ChainError {
      return getDaoManager().save("display_index", index);
   }


   @ChainRequest("deleteIndex")
   public int deleteIndex(Index index) throws ChainError {
      return getDaoManager().delete("display_index", "id = ?", index.getId());
   }


   @ChainRequest("findIndexMarks")
   public List<IndexMark> findIndexMarks(IndexFilter filter) throws ChainError {
      // The filter id is the index id and markId picks a single mark; type keeps marks whose index
      // has that type, through a subquery.
      return getDaoManager().find(IndexMark.class, "index_mark", "index_id = ?", filter.getId(),
                  "id = ?", filter.getMarkId(), "index_id in (select id from display_index where type = ?)",
                  filter.getType());
   }


   @ChainRequest("findIndexMarkTable")
   public FilteredList<IndexMark, IndexFilter> findIndexMarkTable(IndexFilter filter) throws ChainError {
      return new FilteredList<>(filter, findIndexMarks(filter));
   }


   @ChainRequest("loadIndexMark")
   public IndexMark loadIndexMark(IndexFilter filter) throws ChainError {
      return findIndexMarks(filter).stream().findFirst().orElse(null);
   }


   @ChainRequest("newIndexMark")
   public IndexMark newIndexMark(IndexFilter filter) throws ChainError {
      IndexMark mark = new IndexMark();
      mark.setIndexId(filter.getId());
      // With 3 existing marks the new position is 4. A null filter id counts the marks of every
      // index.
      mark.setPosition(getDaoManager().find(IndexMark.class, "index_mark", "index_id = ?", filter.getId())
                  .size() + 1);
      return mark;
   }


   @ChainRequest("editIndexMark")
   public IndexMark editIndexMark(IndexMark mark) throws ChainError {
      return getDaoManager().save("index_mark", mark);
   }


   @ChainRequest("editIndexStamp")
   public IndexStamp editIndexStamp(IndexStamp stamp) throws ChainError {
      // Stamps and relations share index_mark with plain marks.
      return getDaoManager().save("index_mark", stamp);
   }


   @ChainRequest("editIndexRelation")
   public IndexRelation editIndexRelation(IndexRelation rel) throws ChainError {
      return getDaoManager().save("index_mark", rel);
   }


   @ChainRequest("deleteIndexMarks")
   public int deleteIndexMarks(IndexFilter filter) throws ChainError {
      // With neither id set, every mark is deleted.
      return getDaoManager().delete("index_mark", "index_id = ?", filter.getId(), "id = ?", filter.getMarkId());
   }


   @ChainRequest("findUploadName")
   public String findUploadName(DisplayEntity entity, ImageType imageType, Long id) {
      // For example, id 12 with PNG gives 12.png.
      return id + "." + imageType.name().toLowerCase();
   }


   @ChainRequest("findUploadFile")
   public String findUploadFile(DisplayEntity entity, ImageType imageType, Long id) {
      // For example, EXIBIT, PNG and 12 give display/exibit/12.png.
      return "display/" + entity.name().toLowerCase() + "/" + findUploadName(entity, imageType, id);
   }


   @ChainRequest("findResources")
   public List<ChainFileInfo> findResources(ChainFileFilter filter) throws ChainError {
      return getResourceWriter().findResources(filter);
   }


   private static Object[] where(ExibitFilter filter) {
      // Pairs in the form that DisplayDaoManager's where expects; null fields drop out.
      return new Object[] {"id = ?", filter.getId(), "fund_id = ?", filter.getFundId()};
   }


   private static Object[] where(ShowCaseFilter filter) {
      // The last pair matches show cases holding the exibit through SHOWING.
      return new Object[] {"id = ?", filter.getId(), "exibition_id = ?", filter.getExibitionId(),
                  SHOWING, filter.getExibitId()};
   }
}
