/*
 * Each constructor fills content, totalElements and either the paging or the single instance from
 * one kind of input; the no-argument constructor with the setters serves JSON reading.
 * getSingleInstance falls back to the only content item when no single instance was set, so a
 * one-item page also yields it.
 */
package ge.msda.commons.rest.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import ge.msda.commons.rest.request.MsdaPageRequest;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

/**
 * Result of a successful response: a page of content with its paging and total, or a single
 * instance, which is also the only item of content.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ResponseResult<T> {

    /**
     * Starts as an empty list so a result built from null data still has content rather than null.
     */
    private List<T> content = new ArrayList<>();
    private MsdaPageRequest pageRequest;
    private long totalElements;
    private T singleInstance;

    public ResponseResult() {
    }

    public ResponseResult(Page<T> page) {
        // The content is copied into a new list, but the total comes from the page, so page 0 of
        // size 20 over 45 rows holds 20 items with a total of 45.
        this.content = new ArrayList<>(page.getContent());
        this.totalElements = page.getTotalElements();
        this.pageRequest = new MsdaPageRequest(page.getNumber(), page.getSize());
    }

    public ResponseResult(Collection<T> list) {
        this.content = new ArrayList<>(list);
        this.totalElements = list.size();
        // Only a one-item collection sets the single instance; two or more items leave it null.
        if (list.size() == 1) {
            this.singleInstance = this.content.get(0);
        }
    }

    public ResponseResult(T singleInstance) {
        this.singleInstance = singleInstance;
        if (singleInstance != null) {
            this.content.add(singleInstance);
            this.totalElements = 1;
        }
    }

    /**
     * Typed by the caller, since RequestHelper reads results that arrive untyped.
     */
    @SuppressWarnings("unchecked")
    public <S> List<S> getContent() {
        return (List<S>) content;
    }

    public void setContent(List<T> content) {
        this.content = content;
    }

    public Pageable getPageRequest() {
        return pageRequest;
    }

    public void setPageRequest(MsdaPageRequest pageRequest) {
        this.pageRequest = pageRequest;
    }

    public long getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(long totalElements) {
        this.totalElements = totalElements;
    }

    @SuppressWarnings("unchecked")
    public <S> S getSingleInstance() {
        // A result read from JSON with one content item and no single instance returns that item.
        if (singleInstance == null && content != null && content.size() == 1) {
            return (S) content.get(0);
        }
        return (S) singleInstance;
    }

    public void setSingleInstance(T singleInstance) {
        this.singleInstance = singleInstance;
    }
}
