// Stand-in for Google's Geocoding and Places web APIs, which can't be reached here: an HTTP server
// on 127.0.0.1 that answers a reverse geocode and a text search from the places its caller adds.
package placesapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class PlacesServer {
    private final List<JSONObject> places = new ArrayList<>();
    private HttpServer server;

    public PlacesServer add(String name, String address, double lat, double lng) throws JSONException {
        places.add(new JSONObject().put("name", name).put("formatted_address", address).put("geometry",
                new JSONObject().put("location", new JSONObject().put("lat", lat).put("lng", lng))));
        return this;
    }

    /** Starts serving and gives the base URL. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/maps/api/", this::answer);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        // Unlike Google's services, this server ignores the key, types, location and radius. Only
        // latlng or query decides the answer, and replies carry no status field.
        String query = URLDecoder.decode(exchange.getRequestURI().getRawQuery(), StandardCharsets.UTF_8);
        JSONArray results = new JSONArray();
        try {
            if (query.startsWith("latlng=")) {
                // The nearest place's address, then that address less its first part, if it has more.
                String[] at = query.substring(7).split("[,&]");
                JSONObject nearest = null;
                double best = Double.MAX_VALUE;
                for (JSONObject place : places) {
                    JSONObject point = place.getJSONObject("geometry").getJSONObject("location");
                    double d = Math.hypot(point.getDouble("lat") - Double.parseDouble(at[0]),
                            point.getDouble("lng") - Double.parseDouble(at[1]));
                    if (d < best) {
                        best = d;
                        nearest = place;
                    }
                }
                if (nearest != null) {
                    String address = nearest.getString("formatted_address");
                    results.put(new JSONObject().put("formatted_address", address));
                    if (address.contains(",")) {
                        results.put(new JSONObject().put("formatted_address", address.replaceFirst("[^,]*, *", "")));
                    }
                }
            } else {
                // The places whose name and address hold every word of the search.
                String[] words = query.replaceFirst(".*query=", "").toLowerCase().split("\\W+");
                for (JSONObject place : places) {
                    String text = (place.getString("name") + " " + place.getString("formatted_address")).toLowerCase();
                    boolean all = true;
                    for (String word : words) {
                        all &= text.contains(word);
                    }
                    if (all) {
                        results.put(place);
                    }
                }
            }
            byte[] body = new JSONObject().put("results", results).toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
        } catch (JSONException e) {
            exchange.sendResponseHeaders(500, -1);
        }
        exchange.close();
    }
}
