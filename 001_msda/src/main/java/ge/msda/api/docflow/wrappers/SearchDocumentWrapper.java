/*
 * Extends DocumentBaseEntityView with three task counts, a nomenclature list, a folder value and a
 * tag flag, adding them to whatever the parent view already carries.
 */
package ge.msda.api.docflow.wrappers;

import ge.msda.api.docflow.dto.NomenclatureDTO;
import ge.msda.api.docflow.entity.entityView.DocumentBaseEntityView;

import java.util.List;

public class SearchDocumentWrapper extends DocumentBaseEntityView
{
    /**
     * Counts are boxed Integers, so an unset count reads as null, not zero.
     */
    private Integer myTasksCnt;
    private Integer myTasksInProgressCnt;
    private Integer myTasksDoneCnt;
    private List<NomenclatureDTO> nomenclatureList;
    private String inFolder;
    private Integer isTagged;

    /**
     * Explicit no-argument constructor; it does nothing beyond the implicit superclass call.
     */
    public SearchDocumentWrapper()
    {

    }

    public Integer getMyTasksCnt()
    {
        return myTasksCnt;
    }

    public void setMyTasksCnt(Integer myTasksCnt)
    {
        this.myTasksCnt = myTasksCnt;
    }

    public Integer getMyTasksInProgressCnt()
    {
        return myTasksInProgressCnt;
    }

    public void setMyTasksInProgressCnt(Integer myTasksInProgressCnt)
    {
        this.myTasksInProgressCnt = myTasksInProgressCnt;
    }

    public Integer getMyTasksDoneCnt()
    {
        return myTasksDoneCnt;
    }

    public void setMyTasksDoneCnt(Integer myTasksDoneCnt)
    {
        this.myTasksDoneCnt = myTasksDoneCnt;
    }

    public List<NomenclatureDTO> getNomenclatureList()
    {
        return nomenclatureList;
    }

    public void setNomenclatureList(List<NomenclatureDTO> nomenclatureList)
    {
        this.nomenclatureList = nomenclatureList;
    }

    public String getInFolder()
    {
        return inFolder;
    }

    /**
     * Any non-null, non-empty folder value also sets isTagged to 1, while null or empty leaves
     * isTagged as it was instead of clearing it. Call order matters: setInFolder("x") then
     * setIsTagged(0) ends at 0, while the reverse order ends at 1.
     */
    public void setInFolder(String inFolder)
    {
        this.inFolder = inFolder;
        if (inFolder != null && inFolder.length() > 0)
            setIsTagged(1);
    }

    public Integer getIsTagged()
    {
        return isTagged;
    }

    public void setIsTagged(Integer isTagged)
    {
        this.isTagged = isTagged;
    }
}
