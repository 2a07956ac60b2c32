/*
 * Stand-in for ksoap2-android (org.ksoap2), which no registry serves: a SOAP Fault the service
 * answered with, raised by HttpTransportSE.call.
 */
package org.ksoap2;

import java.io.IOException;

public class SoapFault extends IOException {

    public final String faultcode;
    public final String faultstring;

    public SoapFault(String faultcode, String faultstring) {
        super(faultcode + ": " + faultstring);
        this.faultcode = faultcode;
        this.faultstring = faultstring;
    }
}
