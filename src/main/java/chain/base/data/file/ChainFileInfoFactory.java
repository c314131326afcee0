/*
 * Turns a virtual path and a File into a ChainFileInfo using the file's name and length, packaged
 * as a BiFunction for callers that take a converter.
 */
package chain.base.data.file;

import chain.base.core.data.ChainFileInfo;

import java.io.File;
import java.util.function.BiFunction;

public class ChainFileInfoFactory implements BiFunction<String, File, ChainFileInfo> {

   @Override
   public ChainFileInfo apply(String virtualPath, File file) {
      // File.length returns 0 when the file does not exist.
      return new ChainFileInfo(file.getName(), virtualPath, file.length());
   }
}
