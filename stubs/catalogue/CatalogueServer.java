package catalogue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Stand-in for the app's catalogue server, whose hosts do not exist here. It answers the five list
 * addresses that the app's loaders read, building each list from the image files in one folder
 * under its root, with addresses back to itself, and serves those files.
 * Run alone: java -cp target/classes catalogue.CatalogueServer [port] [root], then point
 * AppConfig.catalogueUrl at the address it prints.
 */
public class CatalogueServer {
    public static final String PATH = "/LogoMakerData/LogoMakerPhpFiles/";

    /** Address, folder, the key of each entry's image and, where the list has one, of its thumbnail. */
    private static final String[][] LISTS = {
            {"GetBackgrouns.php", "backgrounds", "back", "thumnails"},
            {"GetGradient.php", "gradients", "item", "thum"},
            {"GradientMask.php", "masks", "item", "thumnail"},
            {"GetThumbnails.php", "logos", "item", null},
            {"GetShapes.php", "shapes", "item", null},
    };

    private final File root;
    private final HttpServer server;

    public CatalogueServer(File root, int port) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        for (String[] list : LISTS) {
            server.createContext(PATH + list[0], exchange -> answerList(exchange, list));
        }
        server.createContext("/files/", this::answerFile);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    public void stop() {
        server.stop(0);
    }

    private void answerList(HttpExchange exchange, String[] list) throws IOException {
        String files = "http://127.0.0.1:" + server.getAddress().getPort() + "/files/" + list[1] + "/";
        String[] names = new File(root, list[1]).list();
        Arrays.sort(names);
        StringBuilder data = new StringBuilder();
        for (String name : names) {
            data.append(data.length() == 0 ? "{" : ",{");
            data.append('"').append(list[2]).append("\":\"").append(files).append(name).append('"');
            if (list[3] != null) {
                data.append(",\"").append(list[3]).append("\":\"").append(files).append(name).append('"');
            }
            data.append('}');
        }
        send(exchange, ("{\"success\":1,\"data\":[" + data + "]}").getBytes(StandardCharsets.UTF_8));
    }

    private void answerFile(HttpExchange exchange) throws IOException {
        File file = new File(root, exchange.getRequestURI().getPath().substring("/files/".length()));
        if (file.isFile()) {
            send(exchange, Files.readAllBytes(file.toPath()));
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File root = new File(args.length > 1 ? args[1] : "stubs/catalogue");
        System.out.println("catalogue at " + new CatalogueServer(root, port).baseUrl());
    }
}
