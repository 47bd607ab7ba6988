// Stand-in for the app's web servers (the wallpaper API and the server settings JSON, and the
// images they name). It serves the files under stubs/stubserver/files/<host>/<path>, the request's
// Host header picking the folder, over http on 127.0.0.1:80 and https on 127.0.0.1:443 with a
// self-signed certificate made by keytool. A run points the hosts at this machine with
// -Djdk.net.hosts.file=stubs/stubserver/hosts and calls trustStubCertificate() in the client JVM.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class StubServer {
    /**
     * The running servers are kept in the system properties, not in a static field: Robolectric
     * loads this class once per sandbox, and the ports are bound once per JVM.
     */
    private static final String RUNNING_KEY = "stubserver.running";
    private static final String ALIAS = "stubserver";
    private static final char[] PASSWORD = "stubserver".toCharArray();

    private StubServer() {
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("StubServer: http://127.0.0.1:80 and https://127.0.0.1:443, files from " + filesDir());
    }

    /** Starts both servers; does nothing if they already run in this JVM. */
    public static void start() throws IOException, GeneralSecurityException {
        synchronized (System.getProperties()) {
            if (System.getProperties().get(RUNNING_KEY) != null) {
                return;
            }
            KeyStore keyStore = keyStore();
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keyStore, PASSWORD);
            SSLContext serverContext = SSLContext.getInstance("TLS");
            serverContext.init(keyManagers.getKeyManagers(), null, null);

            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
            HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(serverContext));
            http.createContext("/", StubServer::serve);
            https.createContext("/", StubServer::serve);
            http.start();
            https.start();
            System.getProperties().put(RUNNING_KEY, new HttpServer[]{http, https});
        }
    }

    public static void stop() {
        synchronized (System.getProperties()) {
            HttpServer[] servers = (HttpServer[]) System.getProperties().remove(RUNNING_KEY);
            if (servers != null) {
                for (HttpServer server : servers) {
                    server.stop(0);
                }
            }
        }
    }

    /**
     * Makes this JVM's https clients (HttpsURLConnection and the default SSLContext) trust the
     * stub certificate, and only it.
     */
    public static void trustStubCertificate() throws IOException, GeneralSecurityException {
        KeyStore trustStore = KeyStore.getInstance("PKCS12");
        trustStore.load(null, null);
        trustStore.setCertificateEntry(ALIAS, keyStore().getCertificate(ALIAS));
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagers.init(trustStore);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, trustManagers.getTrustManagers(), null);
        SSLContext.setDefault(context);
        HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
    }

    private static Path filesDir() {
        return Paths.get(System.getProperty("stubserver.files", "stubs/stubserver/files")).toAbsolutePath().normalize();
    }

    /**
     * Loads the key store, first making it with keytool if missing: a self-signed key whose
     * subject alternative names are the host folders under files/.
     */
    private static KeyStore keyStore() throws IOException, GeneralSecurityException {
        Path file = Paths.get(System.getProperty("stubserver.keystore", "target/stubserver/stubserver.p12"));
        synchronized (System.getProperties()) {
            if (!Files.exists(file)) {
                createKeyStore(file);
            }
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(file)) {
            keyStore.load(in, PASSWORD);
        }
        return keyStore;
    }

    private static void createKeyStore(Path file) throws IOException {
        List<String> names = new ArrayList<>();
        try (DirectoryStream<Path> hosts = Files.newDirectoryStream(filesDir(), Files::isDirectory)) {
            for (Path host : hosts) {
                names.add("dns:" + host.getFileName());
            }
        }
        Path parent = file.toAbsolutePath().getParent();
        Files.createDirectories(parent);
        String keytool = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
        Process process = new ProcessBuilder(keytool, "-genkeypair", "-noprompt",
                "-alias", ALIAS, "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=stubserver", "-ext", "SAN=" + String.join(",", names),
                "-storetype", "PKCS12", "-keystore", file.toString(),
                "-storepass", new String(PASSWORD), "-keypass", new String(PASSWORD))
                .redirectErrorStream(true).start();
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try (InputStream in = process.getInputStream()) {
            in.transferTo(output);
        }
        try {
            if (process.waitFor() != 0) {
                throw new IOException("keytool failed: " + output);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException("keytool interrupted", e);
        }
    }

    /** Answers with files/<host>/<path>, or 404 when there is no such file. */
    private static void serve(HttpExchange exchange) throws IOException {
        Path root = filesDir();
        String host = exchange.getRequestHeaders().getFirst("Host");
        Path file = null;
        if (host != null) {
            host = host.replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
            file = root.resolve(host).resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
        }
        if (file == null || !file.startsWith(root) || !Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(file);
        exchange.getResponseHeaders().set("Content-Type",
                file.toString().endsWith(".png") ? "image/png" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
