package ge.msda.api.docflow;

import org.springframework.beans.factory.config.BeanPostProcessor;
import org.springframework.orm.jpa.LocalContainerEntityManagerFactoryBean;
import org.springframework.stereotype.Component;

/**
 * The entities are found by Spring's package scan, so the persistence unit gets no root location:
 * Hibernate 4.3 cannot read one inside the executable WAR (WEB-INF/classes is a nested archive
 * there), and without it `java -jar docflow-api.war` starts like the other starts.
 */
@Component
public class PersistenceUnitRoot implements BeanPostProcessor {

    @Override
    public Object postProcessBeforeInitialization(Object bean, String beanName) {
        // The post-processor is set before initialization because the factory builds the
        // persistence unit when it initializes. This setter replaces any post-processors set
        // earlier.
        if (bean instanceof LocalContainerEntityManagerFactoryBean) {
            ((LocalContainerEntityManagerFactoryBean) bean).setPersistenceUnitPostProcessors(
                    unit -> unit.setPersistenceUnitRootUrl(null));
        }
        return bean;
    }

    /**
     * Nothing to change once the bean is initialized.
     */
    @Override
    public Object postProcessAfterInitialization(Object bean, String beanName) {
        return bean;
    }
}
