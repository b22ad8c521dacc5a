/*
 * Holds one page of Long ids plus three Integer counters, filled by setters with no consistency
 * check between them.
 */
package ge.msda.api.docflow.wrappers;

import java.util.List;

/**
 * One page of document ids found by the search service, with its counts.
 */
public class ESWrapper {

    private List<Long> docIds;
    /**
     * totalCount, totalPage and pageNumber are separate boxed values. The class does not derive
     * one from another, so a caller must set all three.
     */
    private Integer totalCount;
    private Integer totalPage;
    private Integer pageNumber;

    public List<Long> getDocIds() {
        return docIds;
    }

    public void setDocIds(List<Long> docIds) {
        this.docIds = docIds;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public Integer getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(Integer totalPage) {
        this.totalPage = totalPage;
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }
}
