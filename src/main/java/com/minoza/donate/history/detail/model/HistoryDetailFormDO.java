/*
 * Request body that names one transaction by txn_id. Jackson maps the key from the getter and
 * setter names, so renaming them changes the JSON key.
 */
package com.minoza.donate.history.detail.model;

import com.zalveDor.libs.core.models.BaseDO;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * Detail request of one transaction.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class HistoryDetailFormDO extends BaseDO {

    private String txn_id;

    public String getTxn_id() {
        return txn_id;
    }

    public void setTxn_id(String txn_id) {
        this.txn_id = txn_id;
    }
}
