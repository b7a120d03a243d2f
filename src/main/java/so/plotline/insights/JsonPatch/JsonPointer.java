/*
 * Holds a JSON Pointer as a list of unescaped reference tokens. It walks a Gson tree token by
 * token and derives the parent pointer and the last token, which the patch operations use to find
 * the container they change. toString escapes the tokens again to rebuild the path string.
 */
package so.plotline.insights.JsonPatch;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JsonPointer {
    public List<String> tokens;

    public JsonPointer(String path) {
        // The leading "/" yields an empty first piece that is dropped, so "/a/b" becomes ["a",
        // "b"]. Both "" and "/" give no tokens, which means the root. Java's split also drops
        // trailing empty pieces.
        tokens = new ArrayList<>(Arrays.asList(path.split("/")));
        if (tokens.size() > 0) {
            tokens.remove(0);
        }
        for (int i = 0; i < tokens.size(); i++) {
            // "~1" is undone before "~0", so "~01" correctly becomes "~1" and not "/".
            tokens.set(i, tokens.get(i).replace("~1", "/").replace("~0", "~"));
        }
    }

    public JsonPointer(List<String> tokens) {
        this.tokens = new ArrayList<>(tokens);
    }

    public JsonElement resolve(JsonElement root) {
        JsonElement target = root;

        for (String token : tokens) {
            // Object tokens are member names and array tokens are parsed as indices. When the
            // current element is neither an object nor an array, the token is skipped and the
            // element is kept.
            if (target.isJsonObject()) {
                target = target.getAsJsonObject().get(token);
            } else if (target.isJsonArray()) {
                target = target.getAsJsonArray().get(Integer.parseInt(token));
            }
        }

        return target;
    }

    public JsonPointer parent() {
        if (this.tokens.size() == 0) {
            // The root has no parent, so it returns itself; lastToken returns null in the same
            // case.
            return this;
        } else {
            return new JsonPointer(this.tokens.subList(0, this.tokens.size() - 1));
        }
    }

    public String lastToken() {
        if (this.tokens.size() == 0) {
            return null;
        } else {
            return this.tokens.get(this.tokens.size() - 1);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) return false;
        if (!(other instanceof JsonPointer)) return false;
        JsonPointer otherPointer = (JsonPointer) other;
        if (otherPointer.tokens.size() != this.tokens.size()) {
            return false;
        } else {
            boolean same = true;
            for (int i = 0; i < this.tokens.size(); i++) {
                same = same && this.tokens.get(i).equals(otherPointer.tokens.get(i));
            }
            return same;
        }
    }

    @Override
    public String toString() {
        if (this.tokens.size() == 0) {
            return "/";
        } else {
            StringBuilder pointer = new StringBuilder();
            for (String token : this.tokens) {
                // "~" is escaped before "/", so a token "a/b" is written as "a~1b" and is never
                // turned into "a~01b".
                pointer.append("/").append(token.replace("~", "~0").replace("/", "~1"));
            }
            return pointer.toString();
        }
    }
}
