/*
 * Checks the credit query and the purchase path: choosing a package, reading its details, and
 * buying it to get a bill.
 */
package evdetec;

import static evdetec.Phone.*;
import static org.junit.Assert.*;

import org.junit.Test;

import evdetec.webservice.ServiceSoap_Stub;

public class CreditTest {

    @Test
    public void queryThenPackageDetailsAndABill() throws Exception {
        startWithPortal("stubs/portal-data.txt");
        logIn("الرصيد", "ahmad", "secret", false, "الرصيد");

        select("الاستعلام عن الرصيد");
        alert("رصيدك الحالي 500 رسالة.");
        command("OK");
        screen("الرصيد");

        select("شراء رصيد");
        screen("اختر الباقة");
        select("باقة 5000 رسالة");
        screen("تفاصيل الباقة");
        assertEquals("5000 رسالة", text("رصيد الباقة"));
        assertEquals("8 هللة", text("سعر الرسالة"));
        assertEquals("400 ريال", text("سعر الباقة"));
        command("شراء");
        screen("تفاصيل الفاتورة");
        // Passing null finds the unlabelled string item that holds the bill body, and its first
        // line carries the bill number.
        assertTrue(text(null), text(null).startsWith("رقم الفاتورة: 7000001\n"));

        // The portal still reports 500 after the purchase, so buying a package only issues a bill
        // and adds no credit.
        assertEquals(500, new ServiceSoap_Stub().getCredit("ahmad", "secret"));
    }
}
