/*
 * Stand-in for the score server (the online Hall of Fame database), which is not to be had here.
 * Run from the project root with the JDK alone: java stubs/ScoreServer.java [port] (default 8061,
 * the port of GameConfig.scoreServerAddress). Each POSTed score line "name|first|second|text|" is
 * appended to stubs/scores.txt, printed, and answered 200; any other body gets 400.
 */

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

public class ScoreServer {

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8061;
        Path scores = Path.of("stubs", "scores.txt");
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            String line = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            int status = 400;
            if (exchange.getRequestMethod().equals("POST") && line.matches("([^|\\r\\n]*\\|){4}")) {
                synchronized (ScoreServer.class) {
                    Files.writeString(scores, line + "\n", StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                }
                System.out.println(line);
                status = 200;
            }
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
        System.out.println("Score server stand-in on port " + port + ", scores in " + scores);
    }

}
