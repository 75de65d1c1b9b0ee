/*
 * Starts the Spring Boot application and puts a Wicket filter in front of every request, so the
 * Wicket pages and the Spring controllers share one server. The Wicket application object is built
 * here and handed to the filter, instead of Wicket creating it from a class name.
 */
package com.quabelix.cyber.wso2.simulator;

import com.quabelix.cyber.wso2.simulator.factory.WicketFactory;

import org.apache.wicket.RuntimeConfigurationType;
import org.apache.wicket.protocol.http.WicketFilter;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.context.annotation.Bean;

@SpringBootApplication
public class Wso2SimulatorApplication {

    public static void main(final String[] args) {
        SpringApplication.run(Wso2SimulatorApplication.class, args);
    }

    /**
     * Serves the Wicket site on every path; requests Wicket does not map go on to the controllers.
     */
    @Bean
    public FilterRegistrationBean<WicketFilter> wicketFilter() {
        final FilterRegistrationBean<WicketFilter> registration = new FilterRegistrationBean<>(new WicketFilter(new WicketFactory()));
        // Must match the URL pattern added below, so that Wicket treats the site root as its own
        // root path.
        registration.addInitParameter(WicketFilter.FILTER_MAPPING_PARAM, "/*");
        registration.addInitParameter("configuration", RuntimeConfigurationType.DEPLOYMENT.name());
        registration.addUrlPatterns("/*");
        return registration;
    }
}
