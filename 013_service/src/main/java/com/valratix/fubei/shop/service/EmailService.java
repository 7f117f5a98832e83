/*
 * Sends one plain-text alert mail per call over SMTP and builds a fresh session from the current
 * settings each time. It skips the send when the host or the recipient is blank. Any failure is
 * logged and never thrown, so a caller on a thread pool sees no exception.
 */
package com.valratix.fubei.shop.service;

import com.valratix.fubei.shop.common.utils.ResourceUtil;

import java.util.Properties;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 告警邮件: sends a plain-text mail through the SMTP server of the settings MAIL_SMTP_HOST /
 * MAIL_SMTP_PORT, from MAIL_SENDER. Failures are logged, never thrown (callers run it on the mail
 * thread pool).
 */
@Service
public class EmailService {

    private static final Logger logger = LoggerFactory.getLogger(EmailService.class);

    public void send(String to, String subject, String content) {
        String host = ResourceUtil.getSystem("MAIL_SMTP_HOST");
        if (StringUtils.isBlank(host) || StringUtils.isBlank(to)) {
            logger.error("邮件未发送 >> 未配置SMTP或收件人, to = {}, subject = {}", to, subject);
            return;
        }
        Properties props = new Properties();
        props.put("mail.smtp.host", host);
        // A blank port setting falls back to 25.
        props.put("mail.smtp.port", StringUtils.defaultIfBlank(ResourceUtil.getSystem("MAIL_SMTP_PORT"), "25"));
        // Ten-second connect and read timeouts keep a dead server from holding a mail thread for
        // long.
        props.put("mail.smtp.connectiontimeout", "10000");
        props.put("mail.smtp.timeout", "10000");
        try {
            MimeMessage message = new MimeMessage(Session.getInstance(props));
            message.setFrom(new InternetAddress(ResourceUtil.getSystem("MAIL_SENDER")));
            // InternetAddress.parse accepts a comma-separated list, so one call can reach several
            // recipients; a malformed address ends in the catch below.
            message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(to));
            message.setSubject(subject, "UTF-8");
            message.setText(content, "UTF-8");
            Transport.send(message);
            logger.info("邮件已发送 >> to = {}, subject = {}", to, subject);
        } catch (MessagingException | RuntimeException e) {
            logger.error("邮件发送失败 >> to = {}, subject = {}, ex = {}", to, subject, e.toString());
        }
    }
}
