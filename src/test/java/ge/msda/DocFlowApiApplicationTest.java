/*
 * Starts the whole application through JobTestBase, which supplies the port and injects the beans
 * used here, and checks it from three sides. Over HTTP, an unknown path must get a 404. In the
 * handler mapping, every class in the controller package must be registered exactly when it
 * declares a @RequestMapping method, and two "test" paths must land on their own controllers. In
 * the repository, the next-id query must give consecutive values.
 */
package ge.msda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ge.msda.api.docflow.controller.MotionController;
import ge.msda.api.docflow.controller.TestController;
import ge.msda.api.docflow.repository.DocumentBaseRepository;
import ge.msda.testsupport.JobTestBase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.context.annotation.ClassPathScanningCandidateComponentProvider;
import org.springframework.core.type.filter.AnnotationTypeFilter;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.mvc.method.RequestMappingInfo;
import org.springframework.web.servlet.mvc.method.annotation.RequestMappingHandlerMapping;

/**
 * The program starts against the stub server: every bean is made (user management looks this
 * application up at startup, every repository query is checked), every controller is mapped and
 * the server answers on its port.
 */
public class DocFlowApiApplicationTest extends JobTestBase {

    /**
     * Holds every registered mapping paired with its handler method; the second test reads it to
     * learn which controller classes received routes and which class owns each path.
     */
    @Autowired
    private RequestMappingHandlerMapping handlerMapping;

    @Autowired
    private DocumentBaseRepository documentBaseRepository;

    @Test
    public void answersOnItsPort() {
        // RestTemplate throws HttpClientErrorException for any 4xx reply, so reaching the catch
        // with NOT_FOUND proves the server answered; a 2xx reply falls through to fail, and a
        // refused connection throws an exception that is not caught and errors the test.
        try {
            new RestTemplate().getForEntity("http://localhost:" + port + "/no-such-path", String.class);
            fail("an unknown path answered");
        } catch (HttpClientErrorException e) {
            assertEquals(HttpStatus.NOT_FOUND, e.getStatusCode());
        }
    }

    @Test
    public void everyControllerIsMappedAndTestPathsAreApart() throws ClassNotFoundException {
        // mapped holds each controller class with at least one route; byPath keeps one class per
        // pattern, and a pattern met twice keeps the class seen last.
        Set<Class<?>> mapped = new HashSet<>();
        Map<String, Class<?>> byPath = new HashMap<>();
        for (Map.Entry<RequestMappingInfo, HandlerMethod> entry : handlerMapping.getHandlerMethods().entrySet()) {
            mapped.add(entry.getValue().getBeanType());
            for (String path : entry.getKey().getPatternsCondition().getPatterns()) {
                byPath.put(path, entry.getValue().getBeanType());
            }
        }
        // Passing false turns off the default filters, so only classes carrying @Controller,
        // directly or through a meta-annotation such as @RestController, are found.
        ClassPathScanningCandidateComponentProvider scanner = new ClassPathScanningCandidateComponentProvider(false);
        scanner.addIncludeFilter(new AnnotationTypeFilter(Controller.class));
        Set<BeanDefinition> controllers = scanner.findCandidateComponents("ge.msda.api.docflow.controller");
        // Guards the loop below: if the scan found nothing, every per-class check would pass
        // without testing anything.
        assertTrue(controllers.size() > 40);
        for (BeanDefinition controller : controllers) {
            Class<?> type = Class.forName(controller.getBeanClassName());
            // Only methods declared on the class itself are looked at, and only a direct
            // @RequestMapping counts; a method carrying just @PostMapping does not set the flag.
            boolean handlesRequests = Arrays.stream(type.getDeclaredMethods()).anyMatch(method -> method.isAnnotationPresent(RequestMapping.class));
            // Holds both ways: a class with handler methods must be mapped, and one without must
            // not be. The class name is the failure message.
            assertEquals(type.getName(), handlesRequests, mapped.contains(type));
        }
        // Both controllers expose a "test" path under their own prefix; each path resolving to its
        // own class shows the two routes stay separate.
        assertEquals(TestController.class, byPath.get("/api/test/test"));
        assertEquals(MotionController.class, byPath.get("/api/motion/test"));
    }

    @Test
    public void oracleSequenceQueryRunsOnTheReplacementDatabase() {
        // The second call must be exactly one more than the first, for example 500 then 501, so
        // the query draws a fresh value each time and does not repeat one.
        Long first = documentBaseRepository.findNextId();
        assertEquals(Long.valueOf(first + 1), documentBaseRepository.findNextId());
    }
}
