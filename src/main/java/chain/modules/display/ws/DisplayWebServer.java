/*
 * Runs the display web service outside an application server: publish boots an embedded EJB
 * container, looks up DisplayService by its global JNDI name, injects it into a new
 * DisplayWebServiceEjb and publishes that bean at the address, and main then prints the WSDL URL.
 */
package chain.modules.display.ws;

import chain.modules.display.service.DisplayService;

import javax.ejb.embeddable.EJBContainer;
import javax.naming.NamingException;
import javax.xml.ws.Endpoint;

public class DisplayWebServer {

   public static Endpoint publish(String address) throws NamingException {
      System.setProperty("com.sun.xml.ws.legacyWebMethod", "true");
      DisplayWebServiceEjb webService = new DisplayWebServiceEjb();
      webService.setDisplayService((DisplayService) EJBContainer.createEJBContainer().getContext()
                  .lookup("java:global/chain/modules/display/DisplayService"));
      return Endpoint.publish(address, webService);
   }


   public static void main(String[] args) throws NamingException {
      // With no argument the service is bound on localhost port 8080.
      String address = (args.length > 0) ? args[0] : "http://localhost:8080/display/DisplayWebService";
      publish(address);
      System.out.println(address + "?wsdl");
   }
}
