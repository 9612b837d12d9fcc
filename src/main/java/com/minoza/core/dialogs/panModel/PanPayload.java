package com.minoza.core.dialogs.panModel;

import com.minoza.base.models.ResponsePayload;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * Answer to a PAN update.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class PanPayload extends ResponsePayload {
}
