/*
 * Stand-in for ksoap2-android (org.ksoap2), which no registry serves: an envelope that writes its
 * SoapObject body as XML and reads the response body back into a SoapObject. With dotNet the body
 * element carries its namespace as the default one, so its children are in it too (as .NET asmx
 * services read them).
 */
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

public class SoapSerializationEnvelope extends SoapEnvelope {

    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    /** The whole request document. */
    public String writeRequest() {
        StringBuilder xml = new StringBuilder();
        xml.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        xml.append("<v:Envelope xmlns:i=\"").append(XSI).append("\" xmlns:d=\"").append(XSD)
                .append("\" xmlns:c=\"").append(ENC).append("\" xmlns:v=\"").append(ENV).append("\">");
        xml.append("<v:Header />");
        xml.append("<v:Body>");
        if (bodyOut instanceof SoapObject) {
            SoapObject body = (SoapObject) bodyOut;
            // By default the library also writes id and c:root attributes on the body element and
            // an i:type attribute on each property, but this stub writes neither.
            if (dotNet) {
                xml.append('<').append(body.getName()).append(" xmlns=\"").append(escape(body.getNamespace(), true)).append("\">");
                writeProperties(xml, body);
                xml.append("</").append(body.getName()).append('>');
            } else {
                xml.append("<n0:").append(body.getName()).append(" xmlns:n0=\"").append(escape(body.getNamespace(), true)).append("\">");
                writeProperties(xml, body);
                xml.append("</n0:").append(body.getName()).append('>');
            }
        }
        xml.append("</v:Body>");
        xml.append("</v:Envelope>");
        return xml.toString();
    }

    private void writeProperties(StringBuilder xml, SoapObject object) {
        for (int i = 0; i < object.getPropertyCount(); i++) {
            String name = object.getPropertyName(i);
            Object value = object.getProperty(i);
            if (value == null) {
                xml.append('<').append(name).append(" i:nil=\"true\" />");
            } else if (value instanceof SoapObject) {
                xml.append('<').append(name).append('>');
                writeProperties(xml, (SoapObject) value);
                xml.append("</").append(name).append('>');
            } else {
                xml.append('<').append(name).append('>').append(escape(value.toString(), false)).append("</").append(name).append('>');
            }
        }
    }

    private static String escape(String text, boolean attribute) {
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': out.append("&amp;"); break;
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '"':
                    out.append(attribute ? "&quot;" : "\"");
                    break;
                default: out.append(c);
            }
        }
        return out.toString();
    }

    /**
     * Reads a response document (parser with namespaces on, before its first event): the first
     * element of the Body becomes bodyIn; a Fault is raised as SoapFault.
     */
    public void parseResponse(XmlPullParser parser) throws IOException, XmlPullParserException {
        bodyIn = null;
        parser.nextTag();
        parser.require(XmlPullParser.START_TAG, ENV, "Envelope");
        while (parser.nextTag() == XmlPullParser.START_TAG) {
            if (ENV.equals(parser.getNamespace()) && "Body".equals(parser.getName())) {
                if (parser.nextTag() == XmlPullParser.START_TAG) {
                    // Here a Fault is thrown straight from parsing, while the library's envelope
                    // keeps the SoapFault in bodyIn and throws it from getResponse.
                    if (ENV.equals(parser.getNamespace()) && "Fault".equals(parser.getName())) {
                        throw readFault(parser);
                    }
                    bodyIn = readElement(parser);
                }
                return;
            }
            skip(parser);
        }
    }

    private SoapFault readFault(XmlPullParser parser) throws IOException, XmlPullParserException {
        String code = null;
        String text = null;
        while (parser.nextTag() == XmlPullParser.START_TAG) {
            String name = parser.getName();
            if ("faultcode".equals(name)) {
                code = parser.nextText();
            } else if ("faultstring".equals(name)) {
                text = parser.nextText();
            } else {
                skip(parser);
            }
        }
        return new SoapFault(code, text);
    }

    /** Parser on a START_TAG: reads the element to its END_TAG into a SoapObject. */
    private SoapObject readElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        SoapObject object = new SoapObject(parser.getNamespace(), parser.getName());
        while (parser.nextTag() == XmlPullParser.START_TAG) {
            object.addProperty(parser.getName(), readValue(parser));
        }
        return object;
    }

    /** A leaf element gives its text (null when i:nil), an element with children a SoapObject. */
    private Object readValue(XmlPullParser parser) throws IOException, XmlPullParserException {
        boolean nil = "true".equals(parser.getAttributeValue(XSI, "nil"));
        SoapObject object = new SoapObject(parser.getNamespace(), parser.getName());
        StringBuilder text = new StringBuilder();
        boolean hasChildren = false;
        int event;
        while ((event = parser.next()) != XmlPullParser.END_TAG) {
            if (event == XmlPullParser.START_TAG) {
                hasChildren = true;
                object.addProperty(parser.getName(), readValue(parser));
            } else if (event == XmlPullParser.TEXT || event == XmlPullParser.CDSECT
                    || event == XmlPullParser.ENTITY_REF) {
                text.append(parser.getText());
            } else if (event == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("unexpected end of document", parser, null);
            }
        }
        if (hasChildren) {
            return object;
        }
        // A leaf comes back here as a plain String, where the library gives a SoapPrimitive.
        // toString gives the same text, but instanceof checks and casts differ.
        return nil ? null : text.toString();
    }

    private static void skip(XmlPullParser parser) throws IOException, XmlPullParserException {
        int depth = 1;
        while (depth > 0) {
            switch (parser.next()) {
                case XmlPullParser.START_TAG: depth++; break;
                case XmlPullParser.END_TAG: depth--; break;
                case XmlPullParser.END_DOCUMENT:
                    throw new XmlPullParserException("unexpected end of document", parser, null);
                default: break;
            }
        }
    }
}
