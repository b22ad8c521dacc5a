/*
 * Implements Spring Data's Pageable over two ints, so page 0 is the first page and the offset is
 * page times size; the navigation methods return new objects and never change this one.
 */
package ge.msda.commons.rest.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;

/**
 * Paging as it travels in JSON ("page", zero based, and "size"); it is a Pageable, so it goes
 * straight to the repositories.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MsdaPageRequest implements Pageable {

    private int page;
    /**
     * A request built by the no-argument constructor, as when JSON leaves size out, has 20 items
     * per page; page defaults to 0.
     */
    private int size = 20;

    public MsdaPageRequest() {
    }

    public MsdaPageRequest(int page, int size) {
        this.page = page;
        this.size = size;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public int getPageNumber() {
        return page;
    }

    @Override
    public int getPageSize() {
        return size;
    }

    @Override
    public int getOffset() {
        // Page 3 with size 20 gives offset 60.
        return page * size;
    }

    @Override
    public Sort getSort() {
        // No sort order is carried.
        return null;
    }

    @Override
    public Pageable next() {
        return new MsdaPageRequest(page + 1, size);
    }

    @Override
    public Pageable previousOrFirst() {
        // Page 0 has no previous page, so this returns first(), which is page 0 again with the
        // same size.
        return hasPrevious() ? new MsdaPageRequest(page - 1, size) : first();
    }

    @Override
    public Pageable first() {
        return new MsdaPageRequest(0, size);
    }

    @Override
    public boolean hasPrevious() {
        return page > 0;
    }
}
