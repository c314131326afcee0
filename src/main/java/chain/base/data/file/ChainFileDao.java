/*
 * Implements ChainResourceWriter by passing the filter's path to a FileDaoCommons helper and
 * returning that helper's ChainFileInfo list as is.
 */
package chain.base.data.file;

import chain.base.core.data.ChainFileInfo;
import chain.base.core.para.ChainFileFilter;
import chain.base.data.ChainResourceWriter;

import inc.chaos.ally.commons.io.FileDaoCommons;

import java.util.List;

public class ChainFileDao implements ChainResourceWriter {

   private final FileDaoCommons<ChainFileInfo> files;


   public ChainFileDao(FileDaoCommons<ChainFileInfo> files) {
      this.files = files;
   }


   @Override
   public List<ChainFileInfo> findResources(ChainFileFilter filter) {
      // The filter must not be null, since its path is read before the helper runs.
      return files.findFiles(filter.getPath());
   }
}
