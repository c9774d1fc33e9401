/*
 * Contract for sending an HttpRequest and getting back its HttpResponse.
 */
package com.daltania.net;

import java.io.IOException;

public interface HttpService {

    HttpResponse send(HttpRequest httpRequest) throws IOException;

}
