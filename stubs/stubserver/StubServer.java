// Stand-in for the servers the app talks to: the app lists and icons at apps.example and the view
// counter and feedback form at devpub.example. HTTP on 127.0.0.1:80 and HTTPS on 127.0.0.1:443 (key
// from -Djavax.net.ssl.keyStore); the hosts file stubs/hosts sends both names here. It serves the
// lists and icons from the files beside this one, and decodes each posted form into one line of
// target/stub-server.log and stdout.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.SSLContext;

public class StubServer {
    public static final Path LOG = Path.of("target", "stub-server.log");
    private static boolean started;

    // Binds both servers once per class loader; a port already bound (another copy runs) is left to
    // that copy. Made on a daemon thread, so the servers' threads are daemons too.
    public static synchronized void start() {
        if (!started) {
            started = true;
            Thread thread = new Thread(StubServer::bind);
            thread.setDaemon(true);
            thread.start();
            try {
                thread.join();
            } catch (InterruptedException e) {
            }
        }
    }

    // Run from the project root, with the key store: see the README.
    public static void main(String[] args) {
        bind();
    }

    private static void bind() {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
            http.createContext("/", StubServer::handle);
            http.start();
        } catch (BindException e) {
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        try {
            HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
            https.createContext("/", StubServer::handle);
            https.start();
        } catch (BindException e) {
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // GET /list/appsN.php gives appsN.xml, GET /icons/X.png gives X.png; POST /rkr/*.php is logged.
    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = new byte[0];
        if (exchange.getRequestMethod().equals("POST")) {
            Map<String, String> fields = new LinkedHashMap<>();
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : form.split("&")) {
                String[] kv = pair.split("=", 2);
                fields.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
            String line = path + " " + fields;
            System.out.println(line);
            Files.createDirectories(LOG.getParent());
            Files.writeString(LOG, line + "\n", StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } else {
            Path file = Path.of("stubs", "stubserver", path.substring(path.lastIndexOf('/') + 1).replace(".php", ".xml"));
            if ((!path.startsWith("/list/") && !path.startsWith("/icons/")) || !Files.exists(file)) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            body = Files.readAllBytes(file);
        }
        exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
