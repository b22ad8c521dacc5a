/*
 * Registers one RequestHelper per remote service, each built from four properties that share a
 * prefix (protocol, host, port, path) and exposed under a fixed bean name that consumers inject by
 * name. Every factory method logs the assembled base address once at startup, then hands the same
 * four values to the RequestHelper constructor. The static placeholder configurer lets the ${...}
 * expressions in those parameters resolve. Adding a service means copying one method with a new
 * prefix, bean name and log label.
 */
package ge.msda.api.docflow;

import ge.msda.commons.rest.request.RequestHelper;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.support.PropertySourcesPlaceholderConfigurer;

@Configuration
public class Beans {

    /**
     * The bean name is the lookup key, so renaming it breaks every injection point that asks for
     * this name; the method name plays no part in wiring. Port is bound as int, so a missing or
     * non-numeric circle-service-api.port fails context startup during conversion rather than at
     * first use, and the same holds for every factory below.
     */
    @Bean(name = "circleServiceRequestHelper")
    public RequestHelper getCircleServiceRequestHelper(
            @Value("${circle-service-api.protocol}") String protocol,
            @Value("${circle-service-api.host}") String host,
            @Value("${circle-service-api.port}") int port,
            @Value("${circle-service-api.path}") String path) {
        Logger.getLogger("CIRCLE-SERVICE Request Helper").info(
                "CIRCLE-SERVICE request helper initialized on "
                        + protocol + "://" + host + ":" + port + path);
        // The raw property values are passed on unchanged; nothing here checks them.
        return new RequestHelper(protocol, host, port, path);
    }

    /**
     * Same pattern with the contact-api prefix; each helper is its own singleton instance, even if
     * two prefixes point at the same address.
     */
    @Bean(name = "contactRequestHelper")
    public RequestHelper getContactRequestHelper(
            @Value("${contact-api.protocol}") String protocol,
            @Value("${contact-api.host}") String host,
            @Value("${contact-api.port}") int port,
            @Value("${contact-api.path}") String path) {
        Logger.getLogger("CONTACT Request Helper").info(
                "CONTACT request helper initialized on "
                        + protocol + "://" + host + ":" + port + path);
        return new RequestHelper(protocol, host, port, path);
    }

    @Bean(name = "languageRequestHelper")
    public RequestHelper getLanguageRequestHelper(
            @Value("${language-api.protocol}") String protocol,
            @Value("${language-api.host}") String host,
            @Value("${language-api.port}") int port,
            @Value("${language-api.path}") String path) {
        Logger.getLogger("LANGUAGE Request Helper").info(
                "LANGUAGE request helper initialized on "
                        + protocol + "://" + host + ":" + port + path);
        return new RequestHelper(protocol, host, port, path);
    }

    @Bean(name = "notificationRequestHelper")
    public RequestHelper getNotificationRequestHelper(
            @Value("${notification-api.protocol}") String protocol,
            @Value("${notification-api.host}") String host,
            @Value("${notification-api.port}") int port,
            @Value("${notification-api.path}") String path) {
        Logger.getLogger("NOTIFICATION Request Helper").info(
                "NOTIFICATION request helper initialized on "
                        + protocol + "://" + host + ":" + port + path);
        return new RequestHelper(protocol, host, port, path);
    }

    @Bean(name = "umRequestHelper")
    public RequestHelper getUmRequestHelper(
            @Value("${um-api.protocol}") String protocol,
            @Value("${um-api.host}") String host,
            @Value("${um-api.port}") int port,
            @Value("${um-api.path}") String path) {
        Logger.getLogger("UM Request Helper").info(
                "UM request helper initialized on "
                        + protocol + "://" + host + ":" + port + path);
        return new RequestHelper(protocol, host, port, path);
    }

    @Bean(name = "hrRequestHelper")
    public RequestHelper getHrRequestHelper(
            @Value("${hr-api.protocol}") String protocol,
            @Value("${hr-api.host}") String host,
            @Value("${hr-api.port}") int port,
            @Value("${hr-api.path}") String path) {
        Logger.getLogger("HR Request Helper").info(
                "HR request helper initialized on "
                        + protocol + "://" + host + ":" + port + path);
        return new RequestHelper(protocol, host, port, path);
    }

    @Bean(name = "deaRequestHelper")
    public RequestHelper getDeaRequestHelper(
            @Value("${dea-api.protocol}") String protocol,
            @Value("${dea-api.host}") String host,
            @Value("${dea-api.port}") int port,
            @Value("${dea-api.path}") String path) {
        Logger.getLogger("DEA Request Helper").info(
                "DEA request helper initialized on "
                        + protocol + "://" + host + ":" + port + path);
        return new RequestHelper(protocol, host, port, path);
    }

    @Bean(name = "geoPostRequestHelper")
    public RequestHelper getGeoPostRequestHelper(
            @Value("${geo-post-api.protocol}") String protocol,
            @Value("${geo-post-api.host}") String host,
            @Value("${geo-post-api.port}") int port,
            @Value("${geo-post-api.path}") String path) {
        Logger.getLogger("GEO Post Request Helper").info(
                "GEO Post request helper initialized on "
                        + protocol + "://" + host + ":" + port + path);
        return new RequestHelper(protocol, host, port, path);
    }

    @Bean(name = "mapRequestHelper")
    public RequestHelper getMapRequestHelper(
            @Value("${map-api.protocol}") String protocol,
            @Value("${map-api.host}") String host,
            @Value("${map-api.port}") int port,
            @Value("${map-api.path}") String path) {
        Logger.getLogger("MAP Request Helper").info(
                "MAP request helper initialized on "
                        + protocol + "://" + host + ":" + port + path);
        return new RequestHelper(protocol, host, port, path);
    }

    /**
     * Unlike the other prefixes, this one has no -api suffix: the keys read are es.protocol,
     * es.host, es.port and es.path.
     */
    @Bean(name = "esRequestHelper")
    public RequestHelper getESRequestHelper(
            @Value("${es.protocol}") String protocol,
            @Value("${es.host}") String host,
            @Value("${es.port}") int port,
            @Value("${es.path}") String path) {
        Logger.getLogger("ES Request Helper").info(
                "ES request helper initialized on "
                        + protocol + "://" + host + ":" + port + path);
        return new RequestHelper(protocol, host, port, path);
    }

    @Bean
    public static PropertySourcesPlaceholderConfigurer propertyPlaceHolderConfigurer() {
        return new PropertySourcesPlaceholderConfigurer();
    }
}
