/*
 * Integration tests that publish the real display service on a free local port once per class,
 * then drive it with hand-written SOAP envelopes and string checks on the XML replies. The soap
 * helper posts one operation and returns the body even for faults, and id pulls the first numeric
 * id from a reply so later requests can reference the entities just created. Some checks call the
 * implementor bean directly instead of going through SOAP.
 */
package chain.modules.display.ws;

import chain.modules.display.domain.*;

import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.logging.*;

import org.junit.*;

import static org.junit.Assert.*;

public class DisplayWebServiceTest {

   private static String address;
   private static DisplayWebServiceEjb ws;


   @BeforeClass
   public static void publish() throws Exception {
      // Points uploads at target/upload, where uploadsAndResources creates its test file.
      System.setProperty("display.upload.dir", "target/upload");
      // Port 0 asks the OS for a free port; the socket is closed before publishing so the endpoint
      // can bind that port.
      try (ServerSocket socket = new ServerSocket(0)) {
         address = "http://localhost:" + socket.getLocalPort() + "/display";
      }
      ws = (DisplayWebServiceEjb) DisplayWebServer.publish(address).getImplementor();
   }


   @Test
   public void moduleInfoAndInterception() throws Exception {
      List<String> log = new ArrayList<>();
      Logger logger = Logger.getLogger("chain.modules.display.service.DisplayServiceBase");
      logger.setLevel(Level.FINE);
      // The filter only records messages: List.add returns true, so negating it drops each record
      // after capturing its text.
      logger.setFilter(record -> !log.add(record.getMessage()));

      // The \\A delimiter makes next() return the whole stream as one token.
      String wsdl = new Scanner(new URL(address + "?wsdl").openStream()).useDelimiter("\\A").next();
      // Ninety-one pieces from split means ninety operation elements in the WSDL.
      assertTrue(wsdl.split("<operation ").length == 91 && wsdl.contains("soapAction=\"editFund\""));
      assertTrue(soap("findRequestNames", "").contains("<request>editShowCase</request><request>editShowCaseBase"));
      assertTrue(ws.getModuleReg().equals("display") && ws.ping(1L) > 1e12 && ws.findAspectNames().size() == 4);
      soap("editShowCaseBase", "<showCaseBase/>");
      assertTrue(log.toString().contains("display.editShowCaseBase by "));
   }


   @Test
   public void fundsExibitsAndExibitions() throws Exception {
      String fund = id(soap("editFund", "<fund><name>Coins</name></fund>"));
      String gold = id(soap("editExibition", "<exibition/>"));
      soap("editExibit", "<exibit><fundId>" + fund + "</fundId></exibit>");
      soap("editShowCaseBase", "<showCaseBase><exibitionId>" + gold + "</exibitionId></showCaseBase>");

      assertTrue(soap("loadFund", "<filter><id>" + fund + "</id></filter>").contains("<exibitCount>1<"));
      assertTrue(soap("findExibitTable", "<filter><fundId>" + fund + "</fundId></filter>").contains("<fundName>Coins<"));
      assertTrue(soap("findExibitions", "<filter><id>" + gold + "</id></filter>").contains("<showCaseCount>1<"));
      // A nonexistent fund id must fail, and the fault text arrives through the error stream.
      assertTrue(soap("editExibit", "<exibit><fundId>-1</fundId></exibit>").contains("integrity constraint"));
   }


   @Test
   public void showCasesIndexesAndMarks() throws Exception {
      String vase = id(soap("editExibit", "<exibit/>"));
      String window = id(soap("editShowCase", "<showCase><exibits><exibitId>" + vase + "</exibitId></exibits></showCase>"));

      assertTrue(soap("loadShowCase", "<filter><exibitId>" + vase + "</exibitId></filter>")
               .contains(window + "</showCaseId><exibitId>" + vase + "<"));
      assertTrue(soap("editShownExibits", "<shown><showCaseId>" + window + "</showCaseId></shown>").contains("<count>1<"));
      // Three pieces from split means two shownExibit elements in the reply.
      assertEquals(3, soap("findShownExibits", "<filter><id>" + window + "</id></filter>").split("<shownExibit>").length);
      String index = id(soap("editIndex", "<index><type>TIME</type></index>"));
      soap("editIndexStamp", "<indexStamp><indexId>" + index + "</indexId></indexStamp>");

      assertTrue(soap("newIndexMark", "<filter><id>" + index + "</id></filter>").contains("<position>2</position>"));
      assertTrue(soap("findIndexStampTable", "").contains("<type>TIME</type></filter><rows>"));
   }


   @Test
   public void uploadsAndResources() throws Exception {
      // Three zero bytes make the size check below expect 3.
      Files.write(Files.createDirectories(Paths.get("target/upload/exibit")).resolve("7.jpg"), new byte[3]);
      String path = ws.findUploadPath(DisplayEntity.EXIBIT, ImageType.JPG, 7L);

      assertTrue(path.equals("display/exibit/7.jpg")
               && soap("findResources", "<filter><path>display/exibit</path></filter>").contains(path + "</path><size>3<"));
   }


   private static String soap(String operation, String parts) throws Exception {
      HttpURLConnection con = (HttpURLConnection) new URL(address).openConnection();
      con.setDoOutput(true);
      con.setRequestProperty("Content-Type", "text/xml");
      con.getOutputStream().write(("<S:Envelope xmlns:S='http://schemas.xmlsoap.org/soap/envelope/'><S:Body><d:" + operation
               + " xmlns:d='http://www.vendor.example/chain/modules/display'>" + parts + "</d:" + operation
               + "></S:Body></S:Envelope>").getBytes());
      // Non-200 replies such as SOAP faults are read from the error stream so callers can match
      // fault text.
      return new Scanner(con.getResponseCode() == 200 ? con.getInputStream() : con.getErrorStream()).useDelimiter("\\A").next();
   }


   private static String id(String response) {
      // The reluctant .*? picks the first id element; when nothing matches, the whole response is
      // returned unchanged.
      return response.replaceFirst(".*?<id>(\\d+)</id>.*", "$1");
   }
}
