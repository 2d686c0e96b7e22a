/*
 * Walks the message-sending path through each validation it enforces. Those are a wrong password,
 * no recipients, an empty or bad number, an all-empty group, a too-early schedule and an empty
 * body. The test then checks that a scheduled message is stored. A second test sends with too
 * little credit and confirms that the portal refuses the send and keeps the credit.
 */
package evdetec;

import static evdetec.Phone.*;
import static org.junit.Assert.*;

import java.util.Date;

import javax.microedition.lcdui.DateField;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;

import org.junit.Test;

import evdetec.webservice.ServiceSoap_Stub;

public class ErrorPathsTest {

    @Test
    public void loginNumberEmptyGroupMessageAndScheduleAreChecked() throws Exception {
        startWithPortal("stubs/portal-data.txt");
        screen("بوابة الرسائل");
        select("رسالة جديدة");
        screen("تسجيل الدخول");
        field("اسم المستخدم", "ahmad");
        // A wrong password keeps the login form open after the alert, so the corrected password
        // can be typed into the same form.
        field("كلمة المرور", "wrong");
        command("موافق");
        alert("اسم المستخدم أو كلمة المرور غير صحيحة");
        command("OK");
        screen("تسجيل الدخول");
        field("كلمة المرور", "secret");
        command("موافق");
        // Logging in from New message leads straight to the recipients screen, with a prompt to
        // add some first.
        alert("أضف المستلمين");
        command("OK");
        screen("المستلمون");

        command("التالي");
        alert("لم تضف أي مستلم");
        command("OK");
        screen("المستلمون");
        command("إدخال رقم");
        screen("إدخال رقم");
        command("موافق");
        alert("لم تدخل رقم الجوال");
        command("OK");
        screen("إدخال رقم");
        // This ten-digit number fails the mobile check, while the international form "00966…" is
        // accepted next.
        field("أدخل رقم الجوال", "0401234567");
        command("موافق");
        alert("رقم الجوال غير صحيح");
        command("OK");
        screen("إدخال رقم");
        field("أدخل رقم الجوال", "00966501234567");
        command("موافق");
        screen("المستلمون");

        command("إضافة مجموعة عامة");
        screen("المجموعات العامة");
        // Ticking only an empty public group is refused outright. Ticking it with a non-empty
        // group instead adds the non-empty one and warns that the empty one was skipped.
        tick("عروض جدة");
        command("موافق");
        alert("لا يمكن إضافة مجموعات فارغة");
        command("OK");
        screen("المجموعات العامة");
        tick("عروض جدة", "أخبار الرياض");
        command("موافق");
        alert("تم تجاهل المجموعات الفارغة");
        command("OK");
        // Group rows show their member count in brackets, so the kept group has three members.
        assertArrayEquals(new String[] {"00966501234567", "أخبار الرياض (3)"}, rows((List) screen("المستلمون")));

        command("التالي");
        Form options = screen("خيارات الإرسال");
        // Choosing the second send-time entry makes the app append a date field on its own thread,
        // hence the wait before casting the last item.
        choose("وقت الإرسال", 1);
        waitUntil("the sending date field", () -> options.get(options.size() - 1) instanceof DateField);
        DateField date = (DateField) options.get(options.size() - 1);
        // One minute ahead is rejected because a schedule must be at least three minutes away; ten
        // minutes ahead then passes.
        date.setDate(new Date(System.currentTimeMillis() + 60 * 1000));
        command("التالي");
        alert("بعد ثلاث دقائق على الأقل");
        command("OK");
        screen("خيارات الإرسال");
        date.setDate(new Date(System.currentTimeMillis() + 10 * 60 * 1000));
        command("التالي");
        screen("نص الرسالة");
        command("إرسال");
        alert("لم تكتب نص الرسالة");
        command("OK");
        screen("نص الرسالة");
        field(null, "Scheduled");
        command("إرسال");
        // The charge counts recipients: one typed number plus the three group members gives 4.
        alert("سيخصم من رصيدك 4 رسالة");
        command("موافق");
        alert("تم إرسال طلبك بنجاح");
        screen("بوابة الرسائل");
        // The first entry of the sent-messages answer is the record count, so index 1 is the
        // newest message, stored with the scheduled status.
        assertTrue(new ServiceSoap_Stub().getSentMessages("ahmad", "secret", 1, 20).getString()[1]
                .contains("ArabicStatusDescription=مجدولة;"));
    }

    @Test
    public void creditTooShortForASend() throws Exception {
        startWithPortal("stubs/portal-data.txt");
        logIn("رسالة جديدة", "fahd", "1234", false, "المستلمون");
        alert("أضف المستلمين");
        command("OK");
        addNumber("0501234567");
        addNumber("0507654321");
        command("التالي");
        screen("خيارات الإرسال");
        command("التالي");
        screen("نص الرسالة");
        field(null, "Hello");
        command("إرسال");
        // Two typed numbers cost 2 messages, one more than this user holds.
        alert("سيخصم من رصيدك 2 رسالة");
        command("موافق");
        alert("تعذر إرسال الرسالة، تأكد من كفاية رصيدك.");
        // The failed send leaves the user's credit at 1.
        assertEquals(1, new ServiceSoap_Stub().getCredit("fahd", "1234"));
    }
}
