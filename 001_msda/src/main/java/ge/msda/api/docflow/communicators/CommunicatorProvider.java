/*
 * Looks up message templates by the client and unit ids carried in the action wrapper plus the
 * given type id, then inserts the document number into each template's text in place and returns
 * the same list.
 */
package ge.msda.api.docflow.communicators;

import ge.msda.api.docflow.entity.MessageTemplate;
import ge.msda.api.docflow.repository.MessageTemplateRepository;
import ge.msda.api.docflow.wrappers.ActionValidationWrapper;

import java.util.List;

import javax.persistence.EntityManager;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CommunicatorProvider {

    @Autowired
    EntityManager entityManager;
    @Autowired
    MessageTemplateRepository messageTemplateRepository;

    public List<MessageTemplate> getMessageFromMsgTemplate(String documentNo, ActionValidationWrapper actionValidationWrapper, Long typeId) {
        List<MessageTemplate> messageTemplates = messageTemplateRepository.findByClientIdAndUnitIdAndTypeId(
                actionValidationWrapper.getClientId(), actionValidationWrapper.getUnitId(), typeId);
        for (MessageTemplate item : messageTemplates) {
            // String.format fills the template's format specifier, so "Document %s" with
            // documentNo "A-12" becomes "Document A-12". A text with no specifier comes back
            // unchanged.
            item.setMessageText(String.format(item.getMessageText(), documentNo));
        }
        return messageTemplates;
    }

}
