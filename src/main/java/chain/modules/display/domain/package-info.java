/**
 * Makes JAXB bind every class in the domain package through its fields, so private fields without
 * getters are still bound.
 */
@XmlAccessorType(XmlAccessType.FIELD)
package chain.modules.display.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
