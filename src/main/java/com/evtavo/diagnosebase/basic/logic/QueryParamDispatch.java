/*
 * Function1 that applies four captured strings, in constructor order, to a request through one of
 * four parameter setters chosen by kind. Kinds 0 and 1 expect a UrlRequest and kinds 2 and 3 a
 * BodyRequest, so the kind must match the request type the caller builds.
 */
package com.evtavo.diagnosebase.basic.logic;

import kotlin.jvm.functions.Function1;

/** Request configurator with four captured parameters; {@code kind} selects the request. */
public final class QueryParamDispatch implements Function1 {
    public final int kind;
    public final String first, second, third, fourth;
    public QueryParamDispatch(String first, String second, String third, String fourth, int kind) {
        this.kind=kind; this.first=first; this.second=second; this.third=third; this.fourth=fourth;
    }
    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0: return DiagnoseNetDataRequest$queryFunchDocBycondition$1.applyParams(first, second, third, fourth, (com.drake.net.request.UrlRequest) o);
            case 1: return DiagnoseNetDataRequest$queryHelpDtcDocBycondition$1.applyParams(first, second, third, fourth, (com.drake.net.request.UrlRequest) o);
            case 2: return DiagnoseNetDataRequest$queryOnLineDataWithJson$1.applyParams(first, second, third, fourth, (com.drake.net.request.BodyRequest) o);
            // Kind 3 and any other value outside 0 to 2 go to setQueryParams for the web-service
            // request.
            default: return DiagnoseNetDataRequest$setDiagDataForRequsetWebService$7.setQueryParams(first, second, third, fourth, (com.drake.net.request.BodyRequest) o); }
    }
}
