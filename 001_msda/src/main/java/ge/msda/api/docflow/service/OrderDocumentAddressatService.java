/*
 * Stores and lists the addressee rows of order documents by passing calls straight to the
 * addressee repository: a batch save and a lookup by document id.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.entity.OrderDocumentAddressat;
import ge.msda.api.docflow.repository.OrderDocumentAddressatRepository;
import ge.msda.commons.rest.response.ResponseObject;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class OrderDocumentAddressatService {
    @Autowired
    private OrderDocumentAddressatRepository orderDocumentAddressatRepository;

    /**
     * The whole list is saved in one transaction that rolls back on any Exception or
     * ResponseObject, so a failure part-way leaves none of the rows saved.
     */
    @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
    public Iterable<OrderDocumentAddressat> save(List<OrderDocumentAddressat> orderDocumentAddressats) {
        return orderDocumentAddressatRepository.save(orderDocumentAddressats);
    }

    public List<OrderDocumentAddressat> getByDocumentId(Long documentId) {
        return orderDocumentAddressatRepository.findAllByDocId(documentId);
    }
}
