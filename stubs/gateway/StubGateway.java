// Stand-in for the housing-fund centre's gateway server, which can't be had: a local HTTP server
// that answers the app's form posts (and file GETs) from an in-memory State seeded from stubs/gateway/seed.json.
package gateway;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class StubGateway {
    /** One endpoint: the answer object is sent as JSON (Map, List, JsonElement or a small class). */
    public interface Handler {
        Object handle(Request r) throws Exception;
    }

    public static final String SEED = "stubs/gateway/seed.json";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Map<String, Handler> routes = new HashMap<>();
    private final AtomicInteger busy = new AtomicInteger();
    private final State state;
    private final HttpServer server;
    private final ExecutorService pool = Executors.newFixedThreadPool(8);

    private StubGateway(int port, String seed) throws IOException {
        state = State.load(seed);
        Sms.register(routes, state);
        News.register(routes, state);
        Account.register(routes, state);
        Loan.register(routes, state);
        LoanInfo.register(routes, state);
        BankCheck.register(routes, state);
        WorkInfo.register(routes, state);
        Content.register(routes, state);
        Centre.register(routes, state);
        Query.register(routes, state);
        Online.register(routes, state);
        Withdraw.register(routes, state);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(pool);
        server.start();
    }

    /** Starts a gateway on 127.0.0.1 (port 0 = any free port) with the seed stubs/gateway/seed.json. */
    public static StubGateway start(int port) {
        return start(port, SEED);
    }

    public static StubGateway start(int port, String seed) {
        try {
            return new StubGateway(port, seed);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** Exchanges being handled now. */
    public int busy() {
        return busy.get();
    }

    /** The last SMS code sent to this phone, or null. */
    public String lastSms(String tel) {
        return state.lastSms(tel);
    }

    /** A success answer {"recode":"000000","msg":msg}; add the screen's fields with put. */
    public static Map<String, Object> ok(String msg) {
        return answer("000000", msg);
    }

    /** A refusal {"recode":recode,"msg":msg}. */
    public static Map<String, Object> answer(String recode, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("recode", recode);
        m.put("msg", msg);
        return m;
    }

    private void serve(HttpExchange ex) throws IOException {
        busy.incrementAndGet();
        try {
            Object answer;
            try {
                Request r = new Request(ex.getRequestURI().getPath(), ex.getRequestURI().getRawQuery(),
                        read(ex.getRequestBody()), ex.getRequestHeaders().getFirst("Content-Type"));
                System.out.println(r);
                Handler h = routes.get(ex.getRequestMethod() + " " + ex.getRequestURI().getPath());
                if (h == null) {
                    h = routes.get(r.service + "/" + r.buztype);
                }
                if (h == null) {
                    h = routes.get(r.buztype);
                }
                if (h == null) {
                    answer = answer("9999", "unknown service " + (r.service.isEmpty() ? "" : r.service + "/") + r.buztype);
                } else {
                    synchronized (state) {
                        answer = h.handle(r);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                answer = answer("9998", "stub gateway error: " + e);
            }
            // A byte[] answer is a file (GET routes "GET /path"), sent as it is.
            boolean file = answer instanceof byte[];
            byte[] out = file ? (byte[]) answer : GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", file ? "application/octet-stream" : "application/json; charset=UTF-8");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } finally {
            ex.close();
            busy.decrementAndGet();
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        return buf.toByteArray();
    }

    /** Usage: StubGateway [port (default 8080)] [seed path]. Runs until killed. */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubGateway g = start(port, args.length > 1 ? args[1] : SEED);
        System.out.println("Stub gateway at " + g.url());
    }
}
