// Stand-in for the NoHttp library (not served by any registry): the HTTP methods a request can use.
package com.yanzhenjie.nohttp;

public enum RequestMethod {
    GET, POST
}
