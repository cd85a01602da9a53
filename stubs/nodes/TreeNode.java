// Stand-in for Firebase's Node (firebase-database is not served): one JSON value of the tree.
package nodes;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TreeNode {
    public final Object json;

    public TreeNode(Object json) {
        this.json = json == JSONObject.NULL ? null : json;
    }

    public TreeNode child(String key) {
        return new TreeNode(json instanceof JSONObject ? ((JSONObject) json).opt(key) : null);
    }

    public boolean isEmpty() {
        return json == null;
    }

    /** The value as Firebase gives it: Map, List, String, Long, Double, Boolean or null. */
    public Object getValue() {
        return convert(json);
    }

    private static Object convert(Object value) {
        // Every JSONObject stays a Map here, unlike Firebase, which returns a List for an object
        // whose keys are mostly consecutive integers.
        if (value instanceof JSONObject) {
            Map<String, Object> map = new LinkedHashMap<>();
            JSONObject object = (JSONObject) value;
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, convert(object.opt(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                list.add(convert(((JSONArray) value).opt(i)));
            }
            return list;
        }
        if (value instanceof Integer) {
            return ((Integer) value).longValue();
        }
        return value == JSONObject.NULL ? null : value;
    }
}
