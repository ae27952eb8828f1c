/*
 * Sends plain-text SMTP mail; the constructor sets up the sender and default recipients that
 * sendMail uses.
 */
package common.helpers;

import java.util.Properties;

import org.springframework.mail.SimpleMailMessage;
import org.springframework.mail.javamail.JavaMailSenderImpl;

public class MailHelper {
    /**
     * Static, so all instances share one sender and recipient list, and each constructor call
     * resets both.
     */
    private static JavaMailSenderImpl mailSender;
    private static String[] addressesTo;

    public MailHelper() {
        mailSender = new JavaMailSenderImpl();
        // The mail.host system property, when set, overrides the default host.
        mailSender.setHost(System.getProperty("mail.host", "203.0.113.10"));
        mailSender.setPort(25);
        mailSender.setUsername("robot@sender.example");

        Properties props = mailSender.getJavaMailProperties();
        props.put("mail.transport.protocol", "smtp");

        setAddressesTo(new String[] {"recipient.one@mail.example", "recipient.two@mail.example", "recipient.three@mail.example"});
    }

    /**
     * Changes the list for every instance.
     */
    public void setAddressesTo(String[] addressesTo) {
        MailHelper.addressesTo = addressesTo;
    }

    public void sendMail(String subject, String msg) {
        SimpleMailMessage message = new SimpleMailMessage();
        message.setFrom("robot@sender.example");
        message.setTo(addressesTo);
        message.setSubject(subject);
        message.setText(msg);
        // Throws if no instance was ever constructed, as mailSender is then null.
        mailSender.send(message);
    }
}
