/*
 * Runs each utility of the library once from main and prints what it returns. It covers packed
 * values, the ordered map, typed params, the string builder, an AES round trip, a file copy and a
 * move inside a new temp directory, HTTP get and post against a local echo server, one
 * notification before and after its listener is removed, and two delayed run loop actions. main
 * waits on a latch before stopping the loop, so both delayed actions can print first.
 */
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.prilarex.utils.base.VBaseValue;
import org.prilarex.utils.base.VListMap;
import org.prilarex.utils.base.VParamKey;
import org.prilarex.utils.base.VParams;
import org.prilarex.utils.base.VStringBuilder;
import org.prilarex.utils.encryption.VAESUtil;
import org.prilarex.utils.file.IVFileOperator;
import org.prilarex.utils.file.VFileUtil;
import org.prilarex.utils.net.VHttpUtil;
import org.prilarex.utils.notification.VNotificationManager;
import org.prilarex.utils.threading.VRunLoop;

import com.sun.net.httpserver.HttpServer;

/**
 * Calls each job of the library once and prints what comes back.
 * mvn -q -B package -DskipTests && java -cp target/classes example/UtilsExample.java
 */
public class UtilsExample {
    public static void main(String[] args) throws Exception {
        VBaseValue value = VBaseValue.packInt(42);
        System.out.println("VBaseValue: " + value + " as double " + value.getDouble());

        VListMap<String, String> map = VListMap.newListMap();
        map.put("one", "1");
        map.put("two", "2");
        System.out.print("VListMap: index 1 = " + map.get(1));
        map.remove("one");
        // Removing "one" moves "two" down to index 0, so this prints 2 with a count of 1.
        System.out.println(", after remove index 0 = " + map.get(0) + ", count " + map.count());

        VParamKey<Integer> timeout = new VParamKey<>(1000);
        VParams params = new VParams();
        System.out.print("VParams: default " + params.get(timeout));
        System.out.println(", set " + params.set(timeout, 5000).get(timeout));

        VStringBuilder builder = new VStringBuilder();
        // The range end is exclusive: characters 4 to 14 of "say hello utils" are "hello utils",
        // so the builder holds ">hello utils".
        builder.append('>').append("say hello utils", 4, 15);
        System.out.println("VStringBuilder: " + builder + " hash " + builder.getHashCode());

        String secret = VAESUtil.encrypt("你好, utils");
        System.out.println("VAESUtil: " + secret + " -> " + VAESUtil.decrypt(secret));

        File dir = Files.createTempDirectory("utils-example").toFile();
        File src = new File(dir, "src.txt");
        Files.write(src.toPath(), "file data".getBytes("UTF-8"));
        File copy = new File(dir, "copy.txt");
        System.out.println("VFileUtil.copyFile: " + VFileUtil.copyFile(src, copy));
        // The directory parts are joined into dir/moved. The true flag puts a folder named after
        // today's date in front of the generated .txt name.
        IVFileOperator move = VFileUtil.getFileMoveOperator(copy, new String[] {dir.getPath(), "moved"}, "txt", true);
        move.operate();
        System.out.println("VFileUtil move: " + move.getDestGenerateFileName() + " in " + dir);

        // An echo server on this machine: it answers with the method, query and body it got.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The context "/" matches every path, including /echo.
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
            byte[] reply = (exchange.getRequestMethod() + " query=" + exchange.getRequestURI().getRawQuery()
                    + " body=" + body).getBytes("UTF-8");
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        // Port 0 lets the system pick a free port, which is then read back from the bound address.
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/echo";
        // The last argument is the read buffer size. The reply has the form "GET query=q=1 body=",
        // because a GET sends its params only in the query.
        System.out.println("VHttpUtil.get: " + VHttpUtil.get(url, "q=1", "UTF-8", 3000, 1024));
        System.out.println("VHttpUtil.post: " + VHttpUtil.post(url, "name=utils", "UTF-8", 3000, 1024));
        server.stop(0);

        VNotificationManager manager = VNotificationManager.getDefaultManager();
        Object owner = new Object();
        manager.addListener(owner, "greeting", (key, v) -> System.out.println("VNotificationManager: " + key + " = " + v));
        manager.notifyListener("greeting", "hello");
        manager.removeListeners(owner);
        // removeListeners dropped every listener added under owner, so nothing prints for this
        // notify.
        manager.notifyListener("greeting", "not heard after removeListeners");

        VRunLoop loop = new VRunLoop();
        CountDownLatch done = new CountDownLatch(2);
        // The loop is started before any action is added, because actions added while it is
        // stopped are dropped.
        loop.start();
        loop.addAction(() -> { System.out.println("VRunLoop: second, after 100 ms"); done.countDown(); }, 100);
        // This action is added second but has the shorter delay, so it prints first: actions run
        // by due time.
        loop.addAction(() -> { System.out.println("VRunLoop: first, after 50 ms"); done.countDown(); }, 50);
        // Waits up to two seconds for both actions; stopping earlier would drop any action still
        // waiting.
        done.await(2, TimeUnit.SECONDS);
        loop.stop();
    }
}
