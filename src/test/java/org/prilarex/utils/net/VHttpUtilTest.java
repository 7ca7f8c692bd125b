/*
 * Starts a local echo server before each test and stops it after. The server replies with the
 * method, the raw query and the body, joined by spaces. Each test compares that reply with what
 * VHttpUtil returns, so it checks both what was sent and how the reply was read.
 */
package org.prilarex.utils.net;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class VHttpUtilTest {
    private HttpServer server;
    private String url;

    @Before
    public void startEchoServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // Reads the body one byte at a time until read returns -1 at the end of the stream.
            for (int b = in.read(); b != -1; b = in.read())
                body.write(b);
            String text = exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawQuery() + " " + body.toString("UTF-8");
            byte[] reply = text.getBytes("UTF-8");
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        // Port 0 lets the system choose a free port, which is read back here.
        url = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopEchoServer() {
        server.stop(0);
    }

    @Test
    public void getSendsTheParamsAsTheQuery() throws IOException {
        // The trailing space comes from the empty body: a GET carries its params only in the
        // query.
        assertEquals("GET a=1&b=2 ", VHttpUtil.get(url + "/echo", "a=1&b=2", "UTF-8", 2000, 64));
    }

    @Test
    public void postSendsTheParamsAsTheBody() throws IOException {
        // A buffer of one byte splits each Chinese character across reads.
        assertEquals("POST null name=张三", VHttpUtil.post(url + "/echo", "name=张三", "UTF-8", 2000, 1));
    }

    @Test(expected = IOException.class)
    public void notFoundReplyThrows() throws IOException {
        // Only /echo has a context, so the server answers 404 and get throws IOException.
        VHttpUtil.get(url + "/missing", "", "UTF-8", 2000, 64);
    }
}
