/**
 * Sets field-based JAXB binding as the default for this package's classes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
package chain.modules.display.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
