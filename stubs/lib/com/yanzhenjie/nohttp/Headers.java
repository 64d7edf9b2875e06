// Stand-in for the NoHttp library (not served by any registry): the header fields of a reply.
package com.yanzhenjie.nohttp;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Headers {

    private final Map<String, List<String>> fields = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    public Headers(Map<String, List<String>> headerFields) {
        for (Map.Entry<String, List<String>> e : headerFields.entrySet()) {
            // The status line comes with a null key.
            if (e.getKey() != null) fields.put(e.getKey(), e.getValue());
        }
    }

    public List<String> getValues(String key) {
        List<String> values = fields.get(key);
        return values == null ? Collections.<String>emptyList() : values;
    }

    public String getValue(String key) {
        List<String> values = getValues(key);
        return values.isEmpty() ? null : values.get(0);
    }
}
