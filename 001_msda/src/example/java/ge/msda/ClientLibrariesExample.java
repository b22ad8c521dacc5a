/*
 * Starts a Spring context with no web server, takes this class back out of it as a bean, and runs
 * each library call through show. show turns a return value, a ResponseObject failure or any other
 * exception into one printed line, so one failing call does not stop the rest. signLetter is
 * called on the context's bean, which lets the aspect proxy enabled here run its permission check
 * first. The small static builders fill the request objects with client 41 throughout, user and
 * person shorten results for printing, and the context is closed after the last call.
 */
package ge.msda;

import ge.msda.clients.naprservice.Family;
import ge.msda.clients.naprservice.NaprService;
import ge.msda.clients.naprservice.Organisation;
import ge.msda.clients.naprservice.Person;
import ge.msda.commons.apiutils.beans.MsdaLogger;
import ge.msda.commons.rest.request.ActionPerformer;
import ge.msda.commons.rest.response.ResponseError;
import ge.msda.commons.rest.response.ResponseObject;
import ge.msda.usermanagement.client.UserManagement;
import ge.msda.usermanagement.common.dto.UserDto;
import ge.msda.usermanagement.common.pojo.client.ClientUserPojo;
import ge.msda.usermanagement.common.pojo.user.UserPojo;
import ge.msda.usermanagement.common.utils.RequiresPermission;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.springframework.boot.Banner;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.EnableAspectJAutoProxy;
import org.springframework.context.support.PropertySourcesPlaceholderConfigurer;

/**
 * The example of the client libraries (parts 002 to 007), as their caller would use them: it
 * starts only the libraries' beans from application.properties (against the stub server) and
 * makes each call once on good input and once on a mistake, printing what comes back.
 */
@ComponentScan(basePackages = {"ge.msda.clients", "ge.msda.usermanagement"})
@EnableAspectJAutoProxy
public class ClientLibrariesExample {

    // Static so Spring can create this BeanFactoryPostProcessor before the class's own bean
    // exists; it resolves ${...} placeholders in the scanned beans against the loaded properties.
    @Bean
    public static PropertySourcesPlaceholderConfigurer placeholders() {
        return new PropertySourcesPlaceholderConfigurer();
    }

    /**
     * PermissionAspect checks the permission with the last argument's ids before this runs.
     */
    @RequiresPermission("DOCFLOW.LETTER.SIGN")
    public String signLetter(Long letterId, ActionPerformer actionPerformer) {
        // For letterId 7 and a performer with userId 101 this returns "letter 7 signed by user
        // 101".
        return "letter " + letterId + " signed by user " + actionPerformer.getUserId();
    }

    public static void main(String[] args) {
        // web(false) keeps Spring from starting an embedded server, and the two logging properties
        // silence everything below WARN except the ge.msda loggers, which stay at INFO, so the
        // printed lines stay readable.
        ConfigurableApplicationContext context = new SpringApplicationBuilder(ClientLibrariesExample.class)
                .web(false).bannerMode(Banner.Mode.OFF).logStartupInfo(false)
                .properties("logging.level.root=WARN", "logging.level.ge.msda=INFO").run(args);
        // Fetching the bean rather than constructing it gives the proxy; calling signLetter on a
        // new ClientLibrariesExample would bypass @RequiresPermission entirely.
        ClientLibrariesExample example = context.getBean(ClientLibrariesExample.class);
        ActionPerformer performer = performer(101L);

        show("signLetter(7, user 101)", () -> example.signLetter(7L, performer));
        show("signLetter(7, unknown user 999)", () -> example.signLetter(7L, performer(999L)));

        // user prints "null" for a null result, so a lookup that returns nothing instead of
        // throwing still yields a line.
        show("UserManagement.getUser(102L)", () -> user(UserManagement.getUser(102L)));
        show("UserManagement.getUser(999L), unknown id", () -> user(UserManagement.getUser(999L)));
        show("UserManagement.getUser(\"01001000003\")", () -> user(UserManagement.getUser("01001000003")));
        show("UserManagement.getUser(\"00000000000\"), unknown pid", () -> user(UserManagement.getUser("00000000000")));
        // checkPermission returns nothing, so the lambda returns "passed" to satisfy
        // Callable<Object>; that text is printed only when the call completes without throwing.
        show("UserManagement.checkPermission(\"DOCFLOW.LETTER.SIGN\", 41, 101)", () -> {
            UserManagement.checkPermission("DOCFLOW.LETTER.SIGN", 41L, 101L);
            return "passed";
        });
        show("UserManagement.checkPermission(\"DOCFLOW.LETTER.SIGN\", 41, 999)", () -> {
            UserManagement.checkPermission("DOCFLOW.LETTER.SIGN", 41L, 999L);
            return "passed";
        });
        show("UserManagement.disableClientForUser(client 41, user 103)", () -> {
            UserManagement.disableClientForUser(clientUser(41L, 103L), performer);
            return "done";
        });
        show("UserManagement.disableClientForUser(client 41, no user)", () -> {
            UserManagement.disableClientForUser(clientUser(41L, null), performer);
            return "done";
        });
        // Drops the first two digits of the millisecond clock so each run tries a new pid; a
        // 13-digit value such as 1712345678901 becomes "12345678901", 11 characters like the fixed
        // pids above.
        String newPid = String.valueOf(System.currentTimeMillis()).substring(2);
        // Creates the user, then reads it back by the same pid; newPid is effectively final, which
        // is what lets both lambdas capture it.
        show("UserManagement.createUserUltimate(pid " + newPid + ", client 41), then getUser by pid", () -> {
            UserManagement.createUserUltimate(newUser(newPid, "secret"), performer);
            return user(UserManagement.getUser(newPid));
        });
        show("UserManagement.createUserUltimate(pid " + newPid + ", no password)", () -> {
            UserManagement.createUserUltimate(newUser(newPid, null), performer);
            return "done";
        });

        MsdaLogger logger = MsdaLogger.getLogger(ClientLibrariesExample.class.getName());
        show("MsdaLogger.info(user 101, \"letter 7 signed\")", () -> {
            logger.info(performer, "letter 7 signed");
            return "logged";
        });
        show("MsdaLogger.info(no performer, \"letter 7 signed\")", () -> {
            logger.info(null, "letter 7 signed");
            return "logged";
        });

        show("NaprService.findOrganisation(idNumber 204000001)",
                () -> NaprService.findOrganisation(new Organisation("204000001", null)));
        show("NaprService.findOrganisation(no idNumber, no name)",
                () -> NaprService.findOrganisation(new Organisation()));
        // Each member becomes a "first last (id n, pid p)" string through person, so the printed
        // list shows readable entries instead of object references.
        show("NaprService.initializeFamily(\"01001000001\")", () -> {
            Family family = NaprService.initializeFamily("01001000001");
            List<String> members = new ArrayList<>();
            family.getMembers().forEach(member -> members.add(person(member)));
            return members;
        });
        show("NaprService.initializeFamily(\"00000000000\"), unknown person",
                () -> NaprService.initializeFamily("00000000000"));
        show("NaprService.checkPersonByPidAndDocumentNumber(\"01001000001\", \"12AB34567\")",
                () -> person(NaprService.checkPersonByPidAndDocumentNumber("01001000001", "12AB34567")));
        show("NaprService.checkPersonByPidAndDocumentNumber(\"01001000001\", \"99ZZ00000\")",
                () -> person(NaprService.checkPersonByPidAndDocumentNumber("01001000001", "99ZZ00000")));
        context.close();
    }

    // Runs the action once and prints one line. ResponseObject is caught before the general case
    // so its error keywords are printed instead of its toString, and any other Exception is
    // printed as is, so a failing call does not stop main.
    private static void show(String call, Callable<Object> action) {
        try {
            System.out.println(call + " -> " + action.call());
        } catch (ResponseObject failed) {
            // Keeps only each error's keyword; two errors with keywords A and B print as "error
            // [A, B]", and an empty error list prints "error []".
            List<String> keywords = new ArrayList<>();
            for (ResponseError error : failed.getErrors()) {
                keywords.add(error.getKeyword());
            }
            System.out.println(call + " -> error " + keywords);
        } catch (Exception e) {
            System.out.println(call + " -> " + e);
        }
    }

    private static ActionPerformer performer(Long userId) {
        ActionPerformer performer = new ActionPerformer();
        performer.setUserId(userId);
        performer.setClientId(41L);
        return performer;
    }

    private static ClientUserPojo clientUser(Long clientId, Long userId) {
        ClientUserPojo pojo = new ClientUserPojo();
        pojo.setClientId(clientId);
        pojo.setUserId(userId);
        return pojo;
    }

    private static UserPojo newUser(String pid, String password) {
        UserPojo pojo = new UserPojo();
        pojo.setPid(pid);
        pojo.setClientId(41L);
        pojo.setPassword(password);
        return pojo;
    }

    // A null UserDto prints as "null"; otherwise only id and pid are shown, as "user <id> (pid
    // <pid>)".
    private static String user(UserDto user) {
        return user == null ? "null" : "user " + user.getId() + " (pid " + user.getPid() + ")";
    }

    // There is no null check here, so a null Person throws NullPointerException, which show then
    // prints.
    private static String person(Person person) {
        return person.getFirstName() + " " + person.getLastName() + " (id " + person.getId() + ", pid "
                + person.getPid() + ")";
    }
}
