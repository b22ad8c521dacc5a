/*
 * Lets a servlet container that deploys the application as a WAR start the same Spring Boot
 * context, with DocFlowApiApplication as the configuration source.
 */
package ge.msda.api.docflow;

import ge.msda.DocFlowApiApplication;

import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.context.web.SpringBootServletInitializer;

public class ServletInitializer extends SpringBootServletInitializer {

  @Override
  protected SpringApplicationBuilder configure(SpringApplicationBuilder application) {
    return application.sources(DocFlowApiApplication.class);
  }

}
