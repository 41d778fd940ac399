// Reads a configuration file through 003_init's XmlUtils. From the project's root, after the build:
// java -Ddemo.port=8080 -cp 001_soldanor/target/classes:003_init/target/classes examples/ReadConfig.java examples/server.xml
import java.io.File;
import java.util.Locale;

import org.w3c.dom.Element;

import com.soldanor.init.ConfigException;
import com.soldanor.init.Reporter;
import com.soldanor.init.XmlUtils;

/**
 * Parses the file named by the first argument and prints the root's attributes and several child
 * values.
 */
public class ReadConfig {

    public static void main(String[] args) throws Exception {
        // An anonymous Reporter that prints each report on its own line, tagged with its level;
        // the two-argument error also appends the throwable's toString.
        Reporter console = new Reporter() {
            public void error(String msg, Throwable t) { System.out.println("ERROR " + msg + ": " + t); }
            public void error(String msg) { System.out.println("ERROR " + msg); }
            public void warn(String msg) { System.out.println("WARN " + msg); }
            public void info(String msg) { System.out.println("INFO " + msg); }
            public void debug(String msg) { System.out.println("DEBUG " + msg); }
        };
        try {
            // The whole file is read into bytes before parsing, and every lookup below starts from
            // the document's root element.
            Element server = XmlUtils.parseDocument(XmlUtils.readAllBytes(new File(args[0])), console).getDocumentElement();
            // Values print as each lookup returns, so if a later lookup throws, the lines already
            // printed remain.
            System.out.println("attributes: " + XmlUtils.getAttributeMap(server, Locale.ROOT, false, false, null, console));
            System.out.println("name: " + XmlUtils.getRequiredText(server, "name", false, false, null));
            // <port prefix="$">$demo.port</port>: the system property demo.port
            System.out.println("port: " + XmlUtils.getRequiredText(server, "port", false, true, "env."));
            // <home prefix="$">$env.HOME</home>: the environment variable HOME
            System.out.println("home: " + XmlUtils.getRequiredText(server, "home", false, true, "env."));
            System.out.println("description: " + XmlUtils.getOptionalText(server, "description", false, false, null));
        } catch (ConfigException e) {
            // Only ConfigException and its subclasses land here, exiting with status 1; any other
            // exception leaves main, which declares throws Exception.
            System.out.println("configuration error: " + e.getMessage());
            System.exit(1);
        }
    }
}
