/*
 * Publishes a fresh RSA public key through a system property, starts the singleton server once for
 * the class, and finds its port by probing. Each test message is a Java-serialized String sent
 * over a new socket, and the reply is read back as one. A request is JSON with code, message and
 * detail, where code is a Base64 SHA256withRSA signature over the detail text as UTF-8. The tests
 * expect the replies success, fail or 110. A separate test points LogRegistry at a local HTTP
 * server and checks the port it sends.
 */
package com.meituan.inf.xmdlog.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.meituan.inf.xmdlog.remote.util.SignatureVerifier;
import com.sun.net.httpserver.HttpServer;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Log levels changed over TCP by a signed request, as the log management centre sends it. */
public class RemoteLogChangeServerTest {

    private static KeyPair centreKeys;
    private static int port;

    @BeforeClass
    public static void startServer() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        centreKeys = generator.generateKeyPair();
        // The property is set before the server starts, so the public key is in place when the
        // first signed request arrives.
        System.setProperty(SignatureVerifier.PUBLIC_KEY_PROPERTY,
                Base64.getEncoder().encodeToString(centreKeys.getPublic().getEncoded()));
        RemoteLogChangeServer.getInstance().start();
        // The port is found by probing because the server picks it itself from a range.
        port = findServerPort();
    }

    @AfterClass
    public static void forgetKey() {
        // Clearing the property keeps this test's key from other test classes run in the same JVM.
        System.clearProperty(SignatureVerifier.PUBLIC_KEY_PROPERTY);
    }

    @Test
    public void signedRequestChangesTheLoggerLevel() throws Exception {
        // detail is a JSON array of logger-name and level pairs; the level is written in lower
        // case and must map to Level.DEBUG.
        String detail = "[{\"loggerName\":\"remote.level.test\",\"level\":\"debug\"}]";
        assertEquals("success", send(request(detail, sign(detail))));
        assertEquals(Level.DEBUG, LogManager.getLogger("remote.level.test").getLevel());
    }

    @Test
    public void unsignedUnknownOrEmptyRequestsChangeNothing() throws Exception {
        String detail = "[{\"loggerName\":\"remote.level.other\",\"level\":\"trace\"}]";
        // The signature covers detail plus a trailing space, so it does not match detail as sent,
        // and the server answers 110.
        assertEquals("110", send(request(detail, sign(detail + " "))));
        String badLevel = "[{\"loggerName\":\"remote.level.other\",\"level\":\"loud\"}]";
        // A valid signature on an unknown level name still gets fail, so a good signature alone
        // does not make a change succeed.
        assertEquals("fail", send(request(badLevel, sign(badLevel))));
        // Text that is not JSON, and an empty string, must each get a fail reply; send would throw
        // if no string came back.
        assertEquals("fail", send("not json"));
        assertEquals("fail", send(""));
        // The request that asked for TRACE was refused, so the logger must not have that level
        // now.
        assertTrue(LogManager.getLogger("remote.level.other").getLevel() != Level.TRACE);
    }

    @Test
    public void registryGetsThePortOfTheServer() throws Exception {
        final AtomicReference<String> query = new AtomicReference<String>();
        // Port 0 lets the system pick a free port for the local registry.
        HttpServer registry = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The handler records the query string and answers with status 1, so the registration has
        // a reply to read.
        registry.createContext("/api/register", exchange -> {
            query.set(exchange.getRequestURI().getQuery());
            byte[] body = "{\"status\":\"1\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        registry.start();
        try {
            LogRegistry logRegistry = new LogRegistry(12315);
            logRegistry.setRegisterUrl("http://127.0.0.1:" + registry.getAddress().getPort() + "/api/register");
            // The query is checked right after registerWithRetry returns, so the request must have
            // been sent by then.
            logRegistry.registerWithRetry();
            assertTrue(query.get(), query.get().contains("port=12315"));
        } finally {
            // stop(0) ends the registry at once without waiting for open exchanges.
            registry.stop(0);
        }
    }

    /**
     * Builds the request JSON by hand, escaping each quote in detail as \" so detail travels as
     * one JSON string value and the server reads the same text the signature covers.
     */
    private static String request(String detail, String code) {
        return "{\"code\":\"" + code + "\",\"message\":\"change\",\"detail\":\"" + detail.replace("\"", "\\\"") + "\"}";
    }

    /**
     * Signs the UTF-8 bytes of the text with the test's private key and returns the signature in
     * Base64, the form the code field carries.
     */
    private static String sign(String detail) throws Exception {
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(centreKeys.getPrivate());
        signature.update(detail.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(signature.sign());
    }

    /**
     * The server binds the first free port of 12315-12324; another JVM on this machine may hold an
     * earlier one, so ours is the first that accepts a request signed with this test's key.
     */
    private static int findServerPort() throws Exception {
        String probe = "[{\"loggerName\":\"remote.level.probe\",\"level\":\"info\"}]";
        // Probing gives up after ten seconds; each pass over the ten ports is followed by a 50 ms
        // pause while the server may still be binding.
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            for (int candidate = 12315; candidate <= 12324; candidate++) {
                try {
                    // A success reply shows that the listener on this port verifies with this
                    // test's key. The probe sets remote.level.probe to INFO, a logger no test
                    // checks.
                    if ("success".equals(send(candidate, request(probe, sign(probe))))) {
                        return candidate;
                    }
                } catch (java.io.IOException e) {
                    // nothing of ours listens there
                }
            }
            Thread.sleep(50);
        }
        // Reaching the deadline without a success fails the whole class at setup.
        throw new AssertionError("remote log change server did not start");
    }

    private static String send(String message) throws Exception {
        return send(port, message);
    }

    private static String send(int target, String message) throws Exception {
        try (Socket socket = new Socket("127.0.0.1", target)) {
            // Each call opens its own connection, and try-with-resources closes the socket after
            // the reply is read.
            ObjectOutputStream out = new ObjectOutputStream(socket.getOutputStream());
            out.writeObject(message);
            out.flush();
            // The input stream is created only after the request is flushed, because its
            // constructor blocks until the server's stream header arrives.
            return (String) new ObjectInputStream(socket.getInputStream()).readObject();
        }
    }
}
