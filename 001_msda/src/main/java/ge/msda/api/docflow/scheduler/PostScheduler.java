/*
 * Periodically refreshes postal send records: each run fetches a page of DocumentSendInfo letters
 * sized by selectSize, passes each one to PostService.getParcelInformation, stamps postUpdaterDate
 * and saves it. Start delay, rate, batch size and an on/off switch come from the post.scheduler
 * properties.
 */
package ge.msda.api.docflow.scheduler;

import ge.msda.api.docflow.entity.DocumentSendInfo;
import ge.msda.api.docflow.repository.DocumentSendInfoRepository;
import ge.msda.api.docflow.service.PostService;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.domain.Page;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

@Component
public class PostScheduler {
    @Autowired
    private PostService postService;

    @Autowired
    private DocumentSendInfoRepository documentSendInfoRepository;

    @Value("${post.scheduler.select-size}")
    private int selectSize;

    /**
     * Only the value 1 enables the job; any other value makes each scheduled run return without
     * doing work.
     */
    @Value("${post.scheduler.active}")
    private int active;


    @Scheduled(initialDelayString = "${post.scheduler.initial-delay}", fixedRateString = "${post.scheduler.update.rate}")
    public void updateDocumentSendInfoStatuses() {
        if (active == 1) {
            Page<DocumentSendInfo> letters = postService.getPostLettersForScheduler(selectSize);
            letters.forEach(letter -> {
                postService.getParcelInformation(letter);
                // Set after getParcelInformation returns, so a single save persists the stamp
                // together with whatever that call changed on the letter.
                letter.setPostUpdaterDate(new Date());
                documentSendInfoRepository.save(letter);
            });
        }
    }
}
