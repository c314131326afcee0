/*
 * Carries a file's name, virtual path and byte length, which JAXB binds straight from the private
 * fields because FIELD access is set.
 */
package chain.base.core.data;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class ChainFileInfo {

   private String name;
   private String path;
   private long size;


   /**
    * JAXB needs this no-argument constructor to build instances.
    */
   public ChainFileInfo() {
   }


   public ChainFileInfo(String name, String path, long size) {
      this.name = name;
      this.path = path;
      this.size = size;
   }
}
