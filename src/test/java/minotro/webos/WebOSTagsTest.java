/*
 * Runs the JSP pages in an embedded Tomcat and checks the HTML they render, stripped of whitespace
 * and prefixed with the HTTP status. The server starts once before all tests and stops after them.
 * Each test fetches a page through get and compares the result with the expected markup.
 */
package minotro.webos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.apache.catalina.Context;
import org.apache.catalina.WebResourceRoot;
import org.apache.catalina.startup.Tomcat;
import org.apache.catalina.webresources.DirResourceSet;
import org.apache.catalina.webresources.StandardRoot;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Serves src/main/webapp, with the pages of src/test/webapp beside it, in an embedded Tomcat.
 */
public class WebOSTagsTest {
    /**
     * Set in start, then shared by get and stop, so tests must not run before start.
     */
    private static Tomcat tomcat;

    @BeforeClass
    public static void start() throws Exception {
        tomcat = new Tomcat();
        tomcat.setBaseDir(new File("target/tomcat").getAbsolutePath());
        // Port 0 lets the system pick a free port; get reads the actual one from the connector.
        tomcat.setPort(0);
        Context ctx = tomcat.addWebapp("", new File("src/main/webapp").getAbsolutePath());
        WebResourceRoot resources = new StandardRoot(ctx);
        // Pre-resources are looked up before the webapp directory, so test pages are served beside
        // the main ones and win on a shared name.
        resources.addPreResources(new DirResourceSet(resources, "/", new File("src/test/webapp").getAbsolutePath(), "/"));
        ctx.setResources(resources);
        tomcat.start();
    }

    @AfterClass
    public static void stop() throws Exception {
        tomcat.stop();
        tomcat.destroy();
    }

    /** The page's HTML with all whitespace dropped; the status code goes first. */
    private static String get(String path) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL("http://localhost:"
            + tomcat.getConnector().getLocalPort() + path).openConnection();
        int status = conn.getResponseCode();
        InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
        try (Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            // Only the body loses its whitespace, so "200" plus "<table>\n <tr>" gives
            // "200<table><tr>"; an empty body gives just the status.
            return status + (s.hasNext() ? s.next() : "").replaceAll("\\s+", "");
        }
    }

    @Test
    public void tableGivesOneRowPerItemWithColumnCellsAndTheListVariable() throws Exception {
        String html = get("/index.jsp");
        // Only the start is checked, because the same page then renders the simple table.
        assertTrue(html, html.startsWith("200<table><tr><td>oneof3</td></tr><tr><td>oneof3</td></tr>"
            + "<tr><td>oneof3</td></tr></table>"));
    }

    @Test
    public void simpleTableGivesItsBodyOnceInOneCell() throws Exception {
        String html = get("/index.jsp");
        assertTrue(html, html.endsWith("</table><table><tr><td>simple</td></tr></table>"));
    }

    @Test
    public void emptyTableAfterAFilledOneHoldsNoRows() throws Exception {
        // The whole output must match, so the second table must have no rows.
        assertEquals("200<table><tr><td>X</td></tr><tr><td>X</td></tr></table><table></table>",
            get("/filled-then-empty.jsp"));
    }

    @Test
    public void tableWithoutListIsRefusedByTheContainer() throws Exception {
        String html = get("/missing-list.jsp");
        // The message has its spaces removed too, so it is matched without them.
        assertTrue(html, html.startsWith("500") && html.contains("attribute[list]ismandatory"));
    }
}
