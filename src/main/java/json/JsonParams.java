package json;

import org.json.JSONObject;

/**
 * The JSON body of a request, built field by field.
 */
public final class JsonParams extends JSONObject {
}
