/*
 * Wraps the input element's values in a SOAP 1.1 envelope, posts it through Connector to the
 * endpoint address property, and decodes the first Body child by the output element's description,
 * turning a Fault into a JAXRPCException; setProperty must precede invoke, since the endpoint and
 * SOAPAction are read from the properties table.
 */
package javax.microedition.xml.rpc;

import java.io.InputStream;
import java.io.OutputStream;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.rpc.JAXRPCException;

import org.w3c.dom.Node;

/**
 * Stand-in for the handset's JSR-172 client runtime: one SOAP 1.1
 * document/literal call, sent through the host's javax.microedition.io.Connector.
 */
public class Operation {

    private static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";

    private static final String XSI_NS = "http://www.w3.org/2001/XMLSchema-instance";

    private final QName name;

    private final Element input;

    private final Element output;

    private final Hashtable properties = new Hashtable();

    private Operation(QName name, Element input, Element output) {
        this.name = name;
        this.input = input;
        this.output = output;
    }

    public static Operation newInstance(QName name, Element input, Element output) {
        return new Operation(name, input, output);
    }

    public void setProperty(String name, String value) {
        properties.put(name, value);
    }

    /**
     * Sends the values of the input element's children, in order, and answers
     * the decoded content of the response element.
     */
    public Object invoke(Object params) throws JAXRPCException {
        StringBuffer request = new StringBuffer("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
                .append("<soap:Envelope xmlns:soap=\"").append(SOAP_NS)
                .append("\" xmlns:xsi=\"").append(XSI_NS).append("\"><soap:Body>");
        encode(input, params, null, request);
        request.append("</soap:Body></soap:Envelope>");

        HttpConnection con = null;
        try {
            // Only the endpoint address and SOAPAction properties are read; others, such as the
            // username and password that the JSR-172 runtime uses for HTTP authentication, are
            // stored but ignored here.
            con = (HttpConnection) Connector.open(
                    (String) properties.get("javax.xml.rpc.service.endpoint.address"));
            con.setRequestMethod(HttpConnection.POST);
            con.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
            con.setRequestProperty("SOAPAction",
                    "\"" + properties.get("javax.xml.rpc.soap.http.soapaction.uri") + "\"");
            OutputStream out = con.openOutputStream();
            out.write(request.toString().getBytes("UTF-8"));
            out.close();
            con.getResponseCode();
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            InputStream in = con.openInputStream();
            org.w3c.dom.Element envelope = factory.newDocumentBuilder().parse(in).getDocumentElement();
            in.close();
            org.w3c.dom.Element body = children(envelope, "Body").get(0);
            org.w3c.dom.Element result = children(body, null).get(0);
            if ("Fault".equals(result.getLocalName())) {
                List<org.w3c.dom.Element> faultString = children(result, "faultstring");
                throw new RemoteException(faultString.isEmpty() ? "SOAP fault" : faultString.get(0).getTextContent());
            }
            return decode(output, result);
        } catch (RemoteException e) {
            throw new JAXRPCException(e.getMessage(), e);
        } catch (Exception e) {
            throw new JAXRPCException(e.toString(), new RemoteException(e.toString()));
        } finally {
            if (con != null) {
                try {
                    con.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    private static void encode(Element element, Object value, String parentNamespace, StringBuffer xml) {
        if (value == null && !element.isNillable) {
            return; // an absent optional element
        }
        String namespace = element.name.getNamespaceURI();
        xml.append('<').append(element.name.getLocalPart());
        if (!namespace.equals(parentNamespace)) {
            xml.append(" xmlns=\"").append(namespace).append('"');
        }
        if (value == null) {
            xml.append(" xsi:nil=\"true\"/>");
            return;
        }
        xml.append('>');
        if (element.contentType instanceof ComplexType) {
            Element[] elements = ((ComplexType) element.contentType).elements;
            Object[] values = (Object[]) value;
            for (int i = 0; i < elements.length; i++) {
                encode(elements[i], values[i], namespace, xml);
            }
        } else {
            xml.append(value.toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
        }
        xml.append("</").append(element.name.getLocalPart()).append('>');
    }

    private static Object decode(Element element, org.w3c.dom.Element node) throws RemoteException {
        if ("true".equals(node.getAttributeNS(XSI_NS, "nil"))) {
            return null;
        }
        if (element.contentType instanceof ComplexType) {
            Element[] elements = ((ComplexType) element.contentType).elements;
            Object[] values = new Object[elements.length];
            for (int i = 0; i < elements.length; i++) {
                List<org.w3c.dom.Element> found = children(node, elements[i].name.getLocalPart());
                if (elements[i].isArray) {
                    Object[] items = new Object[found.size()];
                    for (int j = 0; j < items.length; j++) {
                        items[j] = decode(elements[i], found.get(j));
                    }
                    values[i] = items;
                } else if (!found.isEmpty()) {
                    values[i] = decode(elements[i], found.get(0));
                }
            }
            return values;
        }
        String text = node.getTextContent();
        if (element.contentType == Type.INT) {
            // Only INT and BOOLEAN are converted and every other simple type comes back as the raw
            // text, unlike the JSR-172 runtime, which maps each of its simple types, such as LONG
            // or DOUBLE, to its Java wrapper.
            return Integer.valueOf(text.trim());
        }
        if (element.contentType == Type.BOOLEAN) {
            return Boolean.valueOf(text.trim());
        }
        return text;
    }

    /** The child elements of node with that local name, or all of them when the name is null. */
    private static List<org.w3c.dom.Element> children(org.w3c.dom.Element node, String localName) {
        List<org.w3c.dom.Element> found = new ArrayList<org.w3c.dom.Element>();
        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child.getNodeType() == Node.ELEMENT_NODE
                    && (localName == null || localName.equals(child.getLocalName()))) {
                found.add((org.w3c.dom.Element) child);
            }
        }
        return found;
    }
}
