/*
 * Boots the Spring application for the whole ge.msda package tree and turns on scheduled-task
 * processing, so @Scheduled methods in scanned beans run.
 */
package ge.msda;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.scheduling.annotation.EnableScheduling;

@SpringBootApplication
@ComponentScan(basePackages = {"ge.msda"})
@EnableScheduling
public class DocFlowApiApplication {

	  public static void main(String[] args) {
	    SpringApplication.run(DocFlowApiApplication.class, args);
	  }	
}
