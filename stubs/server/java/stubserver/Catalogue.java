package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/** The stand-in server's catalogue (games, categories, topics, banners, ...), loaded from catalogue.json. */
public final class Catalogue {

    final JsonObject root;

    private Catalogue(JsonObject root) {
        this.root = root;
    }

    static Catalogue load() throws IOException {
        try (InputStream in = Catalogue.class.getResourceAsStream("catalogue.json")) {
            if (in == null) {
                throw new IOException("catalogue.json not on the class path");
            }
            return new Catalogue(new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        }
    }

    /** A copy of a top-level list, so handlers may change what they answer. */
    public JsonArray list(String name) {
        JsonElement e = root.get(name);
        return e == null ? new JsonArray() : e.getAsJsonArray().deepCopy();
    }

    public JsonObject object(String name) {
        JsonElement e = root.get(name);
        return e == null ? new JsonObject() : e.getAsJsonObject().deepCopy();
    }

    /** The game with this id, or null. */
    public JsonObject game(int gameId) {
        for (JsonElement e : root.getAsJsonArray("games")) {
            JsonObject game = e.getAsJsonObject();
            if (game.get("gameId").getAsInt() == gameId) {
                return game.deepCopy();
            }
        }
        return null;
    }
}
