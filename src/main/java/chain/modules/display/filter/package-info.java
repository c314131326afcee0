/**
 * Makes JAXB bind every filter class in the package through its fields.
 */
@XmlAccessorType(XmlAccessType.FIELD)
package chain.modules.display.filter;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
