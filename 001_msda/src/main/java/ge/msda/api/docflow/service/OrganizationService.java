/*
 * Finds Organization rows by id, code or name, and inserts copies of organizations as new rows.
 * Lookups by code and by name apply the same rule for choosing one row among several matches. When
 * nothing matches they return a new, unsaved Organization rather than null.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.entity.Organization;
import ge.msda.api.docflow.repository.OrganizationRepository;
import ge.msda.commons.apiutils.service.GeneralTools;
import ge.msda.commons.rest.request.ActionPerformer;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class OrganizationService {

    @Autowired
    private OrganizationRepository organizationRepository;

    public Organization getOrganizationById(Long id) {
        Organization organization = organizationRepository.findOne(id);
        return organization;
    }

    public Organization getOrganization(String orgCode, ActionPerformer actionPerformer) {
        List<Organization> organizations = organizationRepository.findByOrganizationCode(orgCode);

        // Matches are sorted by id, highest first, and the first one with a contact id wins.
        // Example: ids 7, 5 and 3 with contact ids null, 12 and null give id 5. If all three are
        // null, the loop runs off the end and returns id 3, the lowest.
        Collections.sort(organizations, Collections.reverseOrder(Comparator.comparing(Organization::getId)));
        Organization organization = new Organization();

        if (organizations.size() > 0) {
            organization = organizations.get(0);
            Integer i = 0;
            while (organization.getContactId() == null) {
                i++;
                if (organizations.size() <= i) {
                    /**
                     * All the lines are null valued -> contactId. return organization.
                     */
                    return organization;
                }
                organization = organizations.get(i);
            }
        }

        return organization;
    }

    public Organization getOrganizationByName(String name, ActionPerformer actionPerformer) {
        List<Organization> organizations = organizationRepository.findByOrganizationName(name);

        // Same selection as getOrganization: highest id with a contact id, else the lowest id,
        // else an empty new Organization.
        Collections.sort(organizations, Collections.reverseOrder(Comparator.comparing(Organization::getId)));
        Organization organization = new Organization();

        if (organizations.size() > 0) {
            organization = organizations.get(0);
            Integer i = 0;
            while (organization.getContactId() == null) {
                i++;
                if (organizations.size() <= i) {
                    return organization;
                }
                organization = organizations.get(i);
            }
        }

        return organization;
    }

    @Transactional
    public Organization addOrganization(Organization organization) {
        // The id is cleared on the clone so save always inserts a new row and never updates the
        // row the argument came from.
        Organization newOrganization = GeneralTools.getCloneOf(organization);
        newOrganization.setId(null);
        return organizationRepository.save(newOrganization);
    }

}
