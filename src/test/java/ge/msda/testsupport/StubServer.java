/*
 * Supplies the port of the Python stub HTTP server, starting at most one per JVM. It reuses a
 * server that already answers /health on the STUB_PORT environment variable, or else launches
 * stubs/server.py on a free port. Either way it publishes the port as the STUB_PORT system
 * property. The synchronized port method caches the result in a static field, so later callers get
 * the same server.
 */
package ge.msda.testsupport;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;

/**
 * Starts stubs/server.py once for the whole test run, unless one already answers on STUB_PORT,
 * and hands its port to the program through the STUB_PORT property.
 */
public final class StubServer {

    private static Integer port;

    private StubServer() {
    }

    public static synchronized int port() {
        if (port != null) {
            return port;
        }
        String given = System.getenv("STUB_PORT");
        // A non-numeric variable makes parseInt throw here.
        if (given != null && answers(Integer.parseInt(given))) {
            port = Integer.parseInt(given);
        } else {
            port = start();
        }
        System.setProperty("STUB_PORT", String.valueOf(port));
        return port;
    }

    private static int start() {
        try {
            int free;
            // Port 0 lets the system pick a free port, which the child is then told to use.
            try (ServerSocket socket = new ServerSocket(0)) {
                free = socket.getLocalPort();
            }
            ProcessBuilder builder = new ProcessBuilder("python3", "stubs/server.py").inheritIO();
            builder.environment().put("STUB_PORT", String.valueOf(free));
            builder.directory(new File(System.getProperty("user.dir")));
            Process process = builder.start();
            // Stops the child when the JVM exits.
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
            // Polls up to 100 times, 100 ms apart, so about ten seconds.
            for (int i = 0; i < 100 && !answers(free); i++) {
                Thread.sleep(100);
            }
            if (!answers(free)) {
                throw new IllegalStateException("stub server did not start");
            }
            return free;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("cannot start stubs/server.py", e);
        }
    }

    private static boolean answers(int candidate) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:" + candidate + "/health").openConnection();
            connection.setConnectTimeout(500);
            // Any status other than 200 counts as not answering.
            return connection.getResponseCode() == 200;
        } catch (IOException e) {
            return false;
        }
    }
}
