/*
 * Reads the two key locations and the encryptor password from application properties. It provides
 * the beans that the pages pull from the Spring context: a text encryptor and in-memory providers
 * of the content header, footer and theme. The key getters let other beans and the tests reach the
 * configured locations.
 */
package com.quabelix.cyber.wso2.simulator.configuration;

import com.quabelix.cyber.frmk.common.model.ContentHeader;
import com.quabelix.cyber.wso2.simulator.provider.MemoryContentHeaderProvider;
import com.quabelix.cyber.wso2.simulator.provider.MemoryFooterProvider;
import com.quabelix.cyber.wso2.simulator.provider.MemoryThemeProvider;

import org.jasypt.util.text.BasicTextEncryptor;
import org.jasypt.util.text.TextEncryptor;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class AppConfiguration {

    /**
     * A resource location such as a classpath: path; the tests pass it to PublicKeyUtils.read.
     */
    @Value("${app.public-key}")
    private String publicKey;

    @Value("${app.private-key}")
    private String privateKey;

    @Value("${app.encryptor-password}")
    private String encryptorPassword;

    public String getPublicKey() {
        return publicKey;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    @Bean
    public TextEncryptor textEncryptor() {
        final BasicTextEncryptor textEncryptor = new BasicTextEncryptor();
        textEncryptor.setPassword(encryptorPassword);
        return textEncryptor;
    }

    @Bean
    public MemoryContentHeaderProvider contentHeaderProvider() {
        return new MemoryContentHeaderProvider(new ContentHeader("Wso2 Simulator"));
    }

    @Bean
    public MemoryFooterProvider footerProvider() {
        return new MemoryFooterProvider();
    }

    @Bean
    public MemoryThemeProvider themeProvider() {
        return new MemoryThemeProvider();
    }
}
