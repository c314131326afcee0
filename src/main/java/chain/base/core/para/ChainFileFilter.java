/*
 * Carries the path used to select file resources, which JAXB binds from the field.
 */
package chain.base.core.para;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class ChainFileFilter {

   private String path;


   public String getPath() {
      return path;
   }
}
