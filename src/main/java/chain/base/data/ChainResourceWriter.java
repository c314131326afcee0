/*
 * Contract for listing file resources that match a filter. ChainFileDao implements it, and
 * DisplayServiceBase.findResources calls it.
 */
package chain.base.data;

import chain.base.core.data.ChainFileInfo;
import chain.base.core.para.ChainFileFilter;
import chain.error.ChainError;

import java.util.List;

public interface ChainResourceWriter {

   List<ChainFileInfo> findResources(ChainFileFilter filter) throws ChainError;
}
