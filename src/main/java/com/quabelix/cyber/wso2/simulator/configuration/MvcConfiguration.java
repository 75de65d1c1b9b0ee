/*
 * Registers a Spring MVC configurer whose converter hook is empty, so the framework's default HTTP
 * message converters stay as supplied.
 */
package com.quabelix.cyber.wso2.simulator.configuration;

import java.util.List;

import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.stereotype.Controller;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

@Controller
public class MvcConfiguration implements WebMvcConfigurer {

    @Override
    public void extendMessageConverters(List<HttpMessageConverter<?>> converters) {
    }

}
