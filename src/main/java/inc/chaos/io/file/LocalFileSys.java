/*
 * Maps virtual paths onto files under a root folder and back, building info objects with the
 * supplied factory; both setters must be called before toFile or toInfo.
 */
package inc.chaos.io.file;

import java.io.File;
import java.util.function.BiFunction;

public class LocalFileSys<T> {

   private final BiFunction<String, File, T> factory;
   private File rootFile;
   private String virtualRoot;


   public LocalFileSys(BiFunction<String, File, T> factory) {
      this.factory = factory;
   }


   public void setRootFile(File rootFile) {
      this.rootFile = rootFile;
   }


   public void setVirtualRoot(String virtualRoot) {
      this.virtualRoot = virtualRoot;
   }


   public File toFile(String virtualPath) {
      // The virtual root is cut off by length, not checked: with root "display", "display/exibit"
      // gives rootFile/exibit, and null gives rootFile itself.
      return (virtualPath == null) ? rootFile : new File(rootFile, virtualPath.substring(virtualRoot.length()));
   }


   public T toInfo(File file) {
      // For virtual root "display", rootFile/exibit/7.jpg is passed as "display/exibit/7.jpg".
      return factory.apply(virtualRoot + "/" + rootFile.toURI().relativize(file.toURI()).getPath(), file);
   }
}
