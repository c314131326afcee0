/*
 * Lists files recursively under a virtual folder, turning each into an info object; the shared
 * LocalFileSys maps the virtual path to a folder and each found file back to info.
 */
package inc.chaos.ally.commons.io;

import inc.chaos.io.file.LocalFileSys;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;

public class FileDaoCommons<T> {

   private final LocalFileSys<T> fileSys;


   public FileDaoCommons(LocalFileSys<T> fileSys) {
      this.fileSys = fileSys;
   }


   public List<T> findFiles(String virtualPath) {
      List<T> infos = new ArrayList<>();
      File folder = fileSys.toFile(virtualPath);

      // A missing path or a plain file yields an empty list, not an error.
      if (folder.isDirectory()) {
         // A null extension array matches all files; true recurses into subfolders.
         for (File file : FileUtils.listFiles(folder, null, true)) {
            infos.add(fileSys.toInfo(file));
         }
      }
      return infos;
   }
}
