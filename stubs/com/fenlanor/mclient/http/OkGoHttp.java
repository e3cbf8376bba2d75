// Stand-in for the maker's client SDK (com.fenlanor.mclient): its response cache, URL to body.
package com.fenlanor.mclient.http;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class OkGoHttp {
    public static final Map<String, String> cache = new ConcurrentHashMap<>();
}
