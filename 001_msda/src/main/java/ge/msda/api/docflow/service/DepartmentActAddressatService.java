/*
 * Stores and reads the addressees of a department act, looked up by document id.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.entity.DepartmentActAddressat;
import ge.msda.api.docflow.repository.DepartmentActAddressatRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class DepartmentActAddressatService {

    @Autowired
    private DepartmentActAddressatRepository departmentActAddressatRepository;

    @Transactional
    public Iterable<DepartmentActAddressat> save(List<DepartmentActAddressat> departmentActAddressats) {
        // Saves the whole list in one transaction and returns whatever the repository's batch save
        // returns.
        return departmentActAddressatRepository.save(departmentActAddressats);
    }

    public List<DepartmentActAddressat> getByDocumentId(Long documentId) {
        return departmentActAddressatRepository.findAllByDocId(documentId);
    }
}
