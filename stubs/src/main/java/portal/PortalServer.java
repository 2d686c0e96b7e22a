package portal;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the SMS portal, which can't be had here: its web service
 * (http://sms-gateway.example/symbianws/Service.asmx, SOAP 1.1 document/literal,
 * namespace http://tempuri.org/) and its update page
 * (http://www.sms-portal.example/MobileApplication/UpdateInfo.php). One HTTP
 * server on a loopback port, which the emulator's JVM reaches as its HTTP proxy
 * (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT). It answers the operations
 * the client calls from the start data in portal-data.txt, kept in memory while
 * it runs. Bills it makes stay unpaid and never raise the credit.
 */
public class PortalServer implements HttpHandler {

    static final String SERVICE_PATH = "/symbianws/Service.asmx";

    static final String UPDATE_PATH = "/MobileApplication/UpdateInfo.php";

    static final String GSM_BASIC = "@£$¥èéùìòÇ\nØø\rÅåΔ_ΦΓΛΩΠΨΣΘΞÆæßÉ !\"#¤%&'()*+,-./0123456789:;<=>?"
            + "¡ABCDEFGHIJKLMNOPQRSTUVWXYZÄÖÑÜ§¿abcdefghijklmnopqrstuvwxyzäöñüà";

    static final String GSM_EXTENDED = "\f^{}\\[~]|€";

    static class Subscriber {
        int id;
        String userName, password;
        int credit;
        Map<Integer, String> tagNames = new LinkedHashMap<>();
        Map<Integer, Contact> contacts = new LinkedHashMap<>();
        Map<Integer, Group> groups = new LinkedHashMap<>();
        List<Message> messages = new ArrayList<>();
    }

    static class Contact {
        int id;
        String name, msisdn;
    }

    static class Group {
        int id, code, tagNameID;
        String name;
        Map<Integer, Contact> members = new LinkedHashMap<>(); // by ContactPrivateGroupID
    }

    static class PublicGroup {
        int id;
        String name;
        List<String> numbers = new ArrayList<>();
    }

    static class Message {
        int id, parts, cost;
        String body, sendDateTime;
        boolean scheduled;
        List<String[]> sentOut = new ArrayList<>(); // MSISDN, TagName
    }

    static class Fault extends Exception {
        Fault(String message) {
            super(message);
        }
    }

    String latestVersion;

    final Map<Integer, Subscriber> subscribers = new LinkedHashMap<>();

    final Map<Integer, PublicGroup> publicGroups = new LinkedHashMap<>();

    final Map<Integer, String> templateTypes = new LinkedHashMap<>();

    final Map<Integer, List<String>> templates = new LinkedHashMap<>();

    final Map<Integer, String> packages = new LinkedHashMap<>(); // id to its record

    final Map<String, Integer> unpaidBills = new LinkedHashMap<>(); // bill number to package id

    final Map<Integer, Message> messages = new LinkedHashMap<>();

    int lastID = 100, lastBill = 7000000;

    HttpServer server;

    public static void main(String[] args) throws IOException {
        PortalServer portal = start(args.length > 0 ? Integer.parseInt(args[0]) : 0,
                args.length > 1 ? args[1] : "stubs/portal-data.txt");
        System.out.println(portal.port());
    }

    /** Loads the start data and serves on 127.0.0.1:port (0 for any free port). */
    public static PortalServer start(int port, String dataFile) throws IOException {
        PortalServer portal = new PortalServer();
        for (String line : Files.readAllLines(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            if (!line.trim().isEmpty() && !line.startsWith("#")) {
                portal.load(line.split("\\|", -1));
            }
        }
        portal.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        portal.server.createContext("/", portal);
        portal.server.start();
        return portal;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    void load(String[] f) {
        switch (f[0]) {
            case "version":
                latestVersion = f[1];
                break;
            case "subscriber":
                Subscriber s = new Subscriber();
                s.id = Integer.parseInt(f[1]);
                s.userName = f[2];
                s.password = f[3];
                s.credit = Integer.parseInt(f[4]);
                subscribers.put(s.id, s);
                break;
            case "tagname":
                subscribers.get(Integer.parseInt(f[1])).tagNames.put(Integer.parseInt(f[2]), f[3]);
                break;
            case "publicgroup":
                PublicGroup g = new PublicGroup();
                g.id = Integer.parseInt(f[1]);
                g.name = f[2];
                for (String number : f[3].split(",")) {
                    if (!number.isEmpty()) {
                        g.numbers.add(number);
                    }
                }
                publicGroups.put(g.id, g);
                break;
            case "templatetype":
                templateTypes.put(Integer.parseInt(f[1]), f[2]);
                templates.put(Integer.parseInt(f[1]), new ArrayList<>());
                break;
            case "template":
                templates.get(Integer.parseInt(f[1])).add(f[2]);
                break;
            case "package":
                packages.put(Integer.parseInt(f[1]), "PackageID=" + f[1] + ";Description=" + f[2] + ";Value=" + f[3]
                        + ";Credit=" + f[4] + ";MessageValue=" + f[5]);
                break;
            default:
                throw new IllegalArgumentException("unknown record " + f[0]);
        }
    }

    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        String type = "text/xml; charset=utf-8";
        String answer;
        if (UPDATE_PATH.equals(path)) {
            type = "text/plain; charset=utf-8";
            answer = "MIDlet-Version=\"" + latestVersion + "\"";
        } else if (SERVICE_PATH.equals(path) && "POST".equals(exchange.getRequestMethod())) {
            String operation = null;
            try {
                Element call = firstChild(firstChild(parse(exchange.getRequestBody()), "Body"), null);
                operation = call.getLocalName();
                Map<String, String> params = new LinkedHashMap<>();
                for (Node n = call.getFirstChild(); n != null; n = n.getNextSibling()) {
                    if (n.getNodeType() == Node.ELEMENT_NODE) {
                        params.put(n.getLocalName(), n.getTextContent());
                    }
                }
                answer = envelope(response(operation, answer(operation, params)));
            } catch (Fault e) {
                status = 500;
                answer = envelope("<soap:Fault><faultcode>soap:Server</faultcode><faultstring>" + escape(e.getMessage())
                        + "</faultstring></soap:Fault>");
            } catch (Exception e) {
                status = 500;
                answer = envelope("<soap:Fault><faultcode>soap:Client</faultcode><faultstring>"
                        + escape(operation + ": " + e) + "</faultstring></soap:Fault>");
            }
        } else {
            status = 404;
            type = "text/plain; charset=utf-8";
            answer = "Not found: " + path;
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    /**
     * Answers an operation: an Integer, Boolean or String, a list of records,
     * or null for an absent result.
     */
    synchronized Object answer(String operation, Map<String, String> p) throws Fault {
        switch (operation) {
            case "GetSubscriberID":
                Subscriber known = subscriber(p);
                return known == null ? 0 : known.id;
            case "GetSMSTemplates":
                List<String> bodies = new ArrayList<>();
                for (String body : templates.getOrDefault(Integer.parseInt(p.get("TemplateTypeID")),
                        Collections.<String>emptyList())) {
                    bodies.add("Body=" + body);
                }
                return bodies;
            case "GetMessageCost":
                return destinations(p.get("Recipient")).size() * parts(decode(p.get("MessageBody")));
            case "GetSentOutMessages":
                Message sent = messages.get(Integer.parseInt(p.get("MessageID")));
                if (sent == null) {
                    return null;
                }
                List<String> rows = new ArrayList<>();
                for (String[] out : sent.sentOut) {
                    rows.add("MSISDN=" + out[0] + ";NumericSendDate=" + sent.sendDateTime + ";ArabicStatus="
                            + (sent.scheduled ? "بانتظار الإرسال" : "تم التسليم") + ";TagName=" + out[1]);
                }
                return page("NumberOfRecord=" + rows.size(), rows, p);
            default:
        }
        Subscriber s = subscriber(p);
        if (s == null) {
            throw new Fault("Invalid user name or password");
        }
        List<String> records = new ArrayList<>();
        switch (operation) {
            case "GetSubscriberTagNames":
                for (Map.Entry<Integer, String> tag : s.tagNames.entrySet()) {
                    records.add("TagNameID=" + tag.getKey() + ";TagName=" + tag.getValue());
                }
                return records;
            case "GetCredit":
                return s.credit;
            case "GetContacts":
                for (Contact c : s.contacts.values()) {
                    records.add(contactRecord(c));
                }
                return records;
            case "ContactAddToMultiGroups": {
                List<Group> groups = new ArrayList<>();
                for (int id : ids(p.get("PrivateGroupIDs"))) {
                    if (!s.groups.containsKey(id)) {
                        return 0;
                    }
                    groups.add(s.groups.get(id));
                }
                Contact contact = null;
                for (Contact c : s.contacts.values()) {
                    if (c.msisdn.equals(p.get("MSISDN"))) {
                        contact = c;
                        break;
                    }
                }
                if (contact == null) {
                    contact = new Contact();
                    contact.id = ++lastID;
                    contact.name = decode(p.get("ContactName"));
                    contact.msisdn = p.get("MSISDN");
                    s.contacts.put(contact.id, contact);
                }
                for (Group g : groups) {
                    if (!g.members.containsValue(contact)) {
                        g.members.put(++lastID, contact);
                    }
                }
                return contact.id;
            }
            case "DeleteContact": {
                boolean all = true;
                for (int id : ids(p.get("ContactIDs"))) {
                    Contact c = s.contacts.remove(id);
                    all &= c != null;
                    for (Group g : s.groups.values()) {
                        g.members.values().remove(c);
                    }
                }
                return all;
            }
            case "GetPrivateGroups":
                for (Group g : s.groups.values()) {
                    records.add(groupRecord(g));
                }
                return records;
            case "CreatePrivateGroup": {
                int tagNameID = Integer.parseInt(p.get("TagNameID"));
                if (!s.tagNames.containsKey(tagNameID)) {
                    return null;
                }
                Group g = new Group();
                g.id = ++lastID;
                g.code = 5000 + g.id;
                g.name = decode(p.get("GroupName"));
                g.tagNameID = tagNameID;
                s.groups.put(g.id, g);
                records.add(groupRecord(g));
                return records;
            }
            case "EditPrivateGroup": {
                Group g = s.groups.get(Integer.parseInt(p.get("PrivateGroupID")));
                int tagNameID = Integer.parseInt(p.get("TagNameID"));
                if (g == null || !s.tagNames.containsKey(tagNameID)) {
                    return false;
                }
                g.name = decode(p.get("GroupName"));
                g.tagNameID = tagNameID;
                return true;
            }
            case "DeletePrivateGroup": {
                boolean all = true;
                for (int id : ids(p.get("PrivateGroupIDs"))) {
                    all &= s.groups.remove(id) != null;
                }
                return all;
            }
            case "GetPrivateGroupContacts": {
                Group g = s.groups.get(Integer.parseInt(p.get("PrivateGroupID")));
                if (g == null) {
                    throw new Fault("Unknown private group");
                }
                for (Map.Entry<Integer, Contact> member : g.members.entrySet()) {
                    records.add("ContactPrivateGroupID=" + member.getKey() + ";" + contactRecord(member.getValue()));
                }
                return records;
            }
            case "DeleteContactPrivateGroup": {
                boolean all = true;
                for (int id : ids(p.get("ContactPrivateGroupIDs"))) {
                    boolean removed = false;
                    for (Group g : s.groups.values()) {
                        removed |= g.members.remove(id) != null;
                    }
                    all &= removed;
                }
                return all;
            }
            case "GetPublicGroups":
                for (PublicGroup g : publicGroups.values()) {
                    records.add("GroupID=" + g.id + ";GroupName=" + g.name + ";ActiveSubscribers=" + g.numbers.size());
                }
                return records;
            case "SendMessage":
                return send(s, p);
            case "GetSentMessages":
                for (int i = s.messages.size() - 1; i >= 0; i--) {
                    Message m = s.messages.get(i);
                    int succeeded = m.scheduled ? 0 : m.sentOut.size();
                    records.add("MessageID=" + m.id + ";MessageBody=" + m.body + ";SendDate="
                            + m.sendDateTime.replaceFirst("(\\d{4})(\\d\\d)(\\d\\d)(\\d\\d)(\\d\\d)\\d\\d", "$1/$2/$3 $4:$5")
                            + ";ArabicStatusDescription=" + (m.scheduled ? "مجدولة" : "تم الإرسال")
                            + ";RealBusinessMessagesCount=" + m.sentOut.size() + ";BasicTechnicalMessagesCount="
                            + m.parts + ";RealTechnicalMessagesCount=" + m.sentOut.size() * m.parts
                            + ";SucceedBusinessMessagesCount=" + succeeded + ";FailedBusinessMessagesCount=0"
                            + ";MessageLength=" + m.body.length() + ";DeductCredit=" + m.cost);
                }
                return page("NumberOfRecord=" + records.size(), records, p);
            case "GetSMSTemplatesType":
                for (Map.Entry<Integer, String> type : templateTypes.entrySet()) {
                    records.add("TemplateID=" + type.getKey() + ";Name=" + type.getValue());
                }
                return records;
            case "GetSmartCashPakages":
                records.addAll(packages.values());
                return records;
            case "GetSmartCashBill": {
                int packageID = Integer.parseInt(p.get("SmartCashPackageID"));
                if (!packages.containsKey(packageID)) {
                    throw new Fault("Unknown package");
                }
                String bill = String.valueOf(++lastBill);
                unpaidBills.put(bill, packageID);
                return bill;
            }
            default:
                throw new Fault("Unknown operation " + operation);
        }
    }

    Subscriber subscriber(Map<String, String> p) {
        for (Subscriber s : subscribers.values()) {
            if (s.userName.equals(decode(p.get("UserName"))) && s.password.equals(decode(p.get("Password")))) {
                return s;
            }
        }
        return null;
    }

    boolean send(Subscriber s, Map<String, String> p) {
        Message m = new Message();
        m.body = decode(p.get("MessageBody"));
        Map<String, Group> destinations = destinations(p.get("Recipients"));
        m.parts = parts(m.body);
        m.cost = destinations.size() * m.parts;
        String chosen = s.tagNames.get(Integer.parseInt(p.get("TagNameID")));
        if (m.cost > s.credit || chosen == null) {
            return false;
        }
        boolean groupTagName = Boolean.parseBoolean(p.get("UseDefaultGroupTagName"));
        for (Map.Entry<String, Group> destination : destinations.entrySet()) {
            Group group = destination.getValue();
            m.sentOut.add(new String[] {destination.getKey(),
                    groupTagName && group != null ? s.tagNames.get(group.tagNameID) : chosen});
        }
        m.id = ++lastID;
        m.sendDateTime = p.get("SendDateTime");
        m.scheduled = Boolean.parseBoolean(p.get("Scheduled"));
        s.credit -= m.cost;
        s.messages.add(m);
        messages.put(m.id, m);
        return true;
    }

    /**
     * The distinct numbers the recipients expand to: a number, C(contact ID),
     * PG(private group ID) or PUG(public group ID), each mapped to the private
     * group it came through, if any.
     */
    Map<String, Group> destinations(String recipients) {
        Map<String, Group> numbers = new LinkedHashMap<>();
        for (String r : recipients == null ? new String[0] : recipients.split(",")) {
            r = r.trim();
            if (r.startsWith("PUG")) {
                PublicGroup pug = publicGroups.get(Integer.parseInt(r.substring(3)));
                for (String number : pug == null ? Collections.<String>emptyList() : pug.numbers) {
                    numbers.putIfAbsent(number, null);
                }
            } else if (r.startsWith("PG")) {
                for (Subscriber s : subscribers.values()) {
                    Group g = s.groups.get(Integer.parseInt(r.substring(2)));
                    for (Contact c : g == null ? Collections.<Contact>emptyList() : g.members.values()) {
                        numbers.putIfAbsent(c.msisdn, g);
                    }
                }
            } else if (r.startsWith("C")) {
                for (Subscriber s : subscribers.values()) {
                    Contact c = s.contacts.get(Integer.parseInt(r.substring(1)));
                    if (c != null) {
                        numbers.putIfAbsent(c.msisdn, null);
                    }
                }
            } else if (!r.isEmpty()) {
                numbers.putIfAbsent(r, null);
            }
        }
        return numbers;
    }

    /** SMS parts of a text: GSM 7-bit text 160 in one part and 153 a part, other text 70 and 67. */
    static int parts(String text) {
        int septets = 0;
        boolean gsm = true;
        for (char c : text.toCharArray()) {
            if (GSM_BASIC.indexOf(c) >= 0) {
                septets++;
            } else if (GSM_EXTENDED.indexOf(c) >= 0) {
                septets += 2;
            } else {
                gsm = false;
            }
        }
        int length = gsm ? septets : text.length();
        int single = gsm ? 160 : 70, part = gsm ? 153 : 67;
        return length <= single ? 1 : (length + part - 1) / part;
    }

    /** The header, then the rows at the 1-based positions FromIndex..ToIndex. */
    static List<String> page(String header, List<String> rows, Map<String, String> p) {
        List<String> page = new ArrayList<>();
        page.add(header);
        int from = Math.max(1, Integer.parseInt(p.get("FromIndex")));
        int to = Math.min(rows.size(), Integer.parseInt(p.get("ToIndex")));
        if (from <= to) {
            page.addAll(rows.subList(from - 1, to));
        }
        return page;
    }

    static String contactRecord(Contact c) {
        return "ContactID=" + c.id + ";Name=" + c.name + ";MSISDN=" + c.msisdn;
    }

    static String groupRecord(Group g) {
        return "GroupID=" + g.id + ";GroupName=" + g.name + ";CountContact=" + g.members.size() + ";GroupCode="
                + g.code + ";TagNameID=" + g.tagNameID;
    }

    static List<Integer> ids(String list) {
        List<Integer> ids = new ArrayList<>();
        for (String id : list == null ? new String[0] : list.split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(Integer.parseInt(id.trim()));
            }
        }
        return ids;
    }

    static String decode(String text) {
        try {
            return text == null ? "" : URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }

    static String response(String operation, Object result) {
        StringBuilder xml = new StringBuilder("<" + operation + "Response xmlns=\"http://tempuri.org/\">");
        if (result instanceof List && !((List<?>) result).isEmpty()) {
            xml.append('<').append(operation).append("Result>");
            for (Object record : (List<?>) result) {
                xml.append("<string>").append(escape(record.toString())).append("</string>");
            }
            xml.append("</").append(operation).append("Result>");
        } else if (result != null && !(result instanceof List)) {
            xml.append('<').append(operation).append("Result>").append(escape(result.toString())).append("</")
                    .append(operation).append("Result>");
        }
        return xml.append("</").append(operation).append("Response>").toString();
    }

    static String envelope(String body) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope "
                + "xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>" + body
                + "</soap:Body></soap:Envelope>";
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static Element parse(InputStream in) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder().parse(in).getDocumentElement();
    }

    /** The first child element of node with that local name, or the first one when the name is null. */
    static Element firstChild(Element node, String localName) {
        for (Node n = node.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE && (localName == null || localName.equals(n.getLocalName()))) {
                return (Element) n;
            }
        }
        throw new IllegalArgumentException("no element " + localName + " in " + node.getLocalName());
    }
}
