// Part of the backend stand-in (stubs/server): one incoming request as the handlers see it.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The decoded request: route path, method, params (query string, form or multipart fields, or
 * the decrypted content/context JSON) and uploaded files.
 */
public class Request {
    /** GET, POST, ... */
    public final String method;
    /** Path after the context, e.g. "/hzuser/login". */
    public final String path;
    /** The rest of the path after a route that ends in "/" (e.g. an id), else "". */
    public String tail = "";
    /** Params; values are never null. */
    public final Map<String, String> params = new LinkedHashMap<>();
    /** The Host header the app sent (e.g. "127.0.0.1:PORT"), for URLs that must point back at the stand-in. */
    public String host = "";
    /** Multipart parts that carried a file name, in order. */
    public final List<FilePart> files = new ArrayList<>();

    public Request(String method, String path) {
        this.method = method;
        this.path = path;
    }

    /** The param's value, or "" when it is missing. */
    public String param(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    /** The first file uploaded under this field name, or null. */
    public FilePart file(String field) {
        for (FilePart f : files) {
            if (f.field.equals(field)) {
                return f;
            }
        }
        return null;
    }

    /** Whether a non-empty file was uploaded under this field name. */
    public boolean hasFile(String field) {
        FilePart f = file(field);
        return f != null && f.data.length > 0;
    }

    /** All files uploaded under this field name. */
    public List<FilePart> files(String field) {
        List<FilePart> list = new ArrayList<>();
        for (FilePart f : files) {
            if (f.field.equals(field)) {
                list.add(f);
            }
        }
        return list;
    }

    /** One uploaded file of a multipart body. */
    public static class FilePart {
        public final String field;
        public final String fileName;
        public final String contentType;
        public final byte[] data;

        public FilePart(String field, String fileName, String contentType, byte[] data) {
            this.field = field;
            this.fileName = fileName;
            this.contentType = contentType;
            this.data = data;
        }
    }
}
