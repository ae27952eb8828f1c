package common.helpers;

import static org.junit.Assert.assertEquals;

import com.icegreen.greenmail.junit.GreenMailRule;
import com.icegreen.greenmail.util.ServerSetup;
import jakarta.mail.internet.MimeMessage;
import org.junit.Rule;
import org.junit.Test;

public class MailHelperTest {
    static { System.setProperty("mail.host", "127.0.0.1"); }

    @Rule
    public GreenMailRule smtp = new GreenMailRule(new ServerSetup(25, "127.0.0.1", "smtp"));

    @Test
    public void sendsToDefaultRecipients() throws Exception {
        new MailHelper().sendMail("Subject", "Text");
        MimeMessage[] mails = smtp.getReceivedMessages();
        // GreenMail stores one message per recipient, so 3 means three default recipients.
        assertEquals(3, mails.length);
        assertEquals("Subject", mails[0].getSubject());
        assertEquals("Text", mails[0].getContent());
        assertEquals("robot@sender.example", mails[0].getFrom()[0].toString());
    }

    @Test
    public void chosenRecipientsAreSharedUntilANewHelperResetsThem() throws Exception {
        MailHelper helper = new MailHelper();
        new MailHelper().setAddressesTo(new String[] {"chosen@mail.example"});
        helper.sendMail("A", "a");
        assertEquals(1, smtp.getReceivedMessagesForDomain("chosen@mail.example").length);
        new MailHelper();
        helper.sendMail("B", "b");
        // One message to the chosen address plus three to the restored defaults gives 4.
        assertEquals(4, smtp.getReceivedMessages().length);
    }
}
