/*
 * Receives the manifest number and a counter as boxed Integers. Because unknown JSON properties
 * are ignored, extra reply fields are dropped, and a missing field leaves its value null rather
 * than zero.
 */
package ge.msda.api.docflow.wrappers;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Reply of the post service to createManifest and addToManifest.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CreateManifestWrapper {

    private Integer manifestNo;
    private Integer counter;

    public Integer getManifestNo() {
        return manifestNo;
    }

    public void setManifestNo(Integer manifestNo) {
        this.manifestNo = manifestNo;
    }

    public Integer getCounter() {
        return counter;
    }

    public void setCounter(Integer counter) {
        this.counter = counter;
    }
}
