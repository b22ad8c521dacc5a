/*
 * Pairs an Employee with one DocAdditionalViewer record so that both travel as a single element,
 * as in DocAllInfoWrapper's additionalViewerEmployees list.
 */
package ge.msda.api.docflow.wrappers;

import ge.msda.api.docflow.entity.document.DocAdditionalViewer;
import ge.msda.api.docflow.entity.pojos.Employee;

public class DocAdditionalViewerEemployee {

    private Employee employee;
    private DocAdditionalViewer additionalViewer;

    /**
     * Declaring this constructor removes Java's implicit no-argument constructor, so both values
     * must be supplied at creation; either may be null.
     */
    public DocAdditionalViewerEemployee(Employee employee, DocAdditionalViewer additionalViewer) {
        this.employee = employee;
        this.additionalViewer = additionalViewer;
    }

    public Employee getEmployee() {
        return employee;
    }

    public void setEmployee(Employee employee) {
        this.employee = employee;
    }

    /**
     * This accessor pair reads and writes the additionalViewer field, but JavaBeans naming exposes
     * it as property additionalViewersPool.
     */
    public DocAdditionalViewer getAdditionalViewersPool() {
        return additionalViewer;
    }

    public void setAdditionalViewersPool(DocAdditionalViewer additionalViewersPool) {
        this.additionalViewer = additionalViewersPool;
    }
}
