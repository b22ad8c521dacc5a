package ge.msda.api.docflow.wrappers;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One route entry of a parcel as the post service reports it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PostRouteWrapper {
}
